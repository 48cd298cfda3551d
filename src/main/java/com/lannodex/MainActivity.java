/*
 * Main screen: on creation it requests one full-screen interstitial ad, which is shown as soon as
 * it loads, and a view tap opens the wallpaper browser. The ad is held in a field so the listener
 * can show or release it and onDestroy can release it when the activity ends.
 */
package com.lannodex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends Activity {
    private InterstitialAd interstitialAdF;
    private boolean appRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs on every creation, so a recreated activity asks for a new ad.
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        if (interstitialAdF != null) {
            interstitialAdF.destroy();
        }
        super.onDestroy();
    }


    /**
     * Takes a View to fit the click-handler signature; this screen stays on the back stack below
     * the browser.
     */
    public void viewImage(View view) {
        Intent intent = new Intent(getApplicationContext(),
                S10_Lite_Wallpaper.class);
        startActivity(intent);
    }

    public void loadInterstitialAd() {
        interstitialAdF = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Releases the failed ad and shows its error text; no retry is made.
                interstitialAdF.destroy();
                Toast.makeText(MainActivity.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                Log.v("interstitialAd", adError.getErrorMessage());
                return;
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Shows the ad as soon as loading completes, with no user action needed.
                interstitialAdF.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        interstitialAdF.setAdListener(interstitialAdListener);
        // Để load quảng cáo
        interstitialAdF.loadAd();
    }

}
