// Stand-in for the ad SDK, which is not rebuilt here: no network, no real ads.
package com.facebook.ads;

import android.content.Context;

/**
 * A load succeeds at once unless a test has called failNextLoad; the listener hears the result.
 */
public class InterstitialAd implements Ad {
    private static AdError nextLoadError;
    private static InterstitialAd latest;

    private InterstitialAdListener listener;
    private boolean shown;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        latest = this;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = nextLoadError;
        nextLoadError = null;
        if (error == null) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, error);
        }
    }

    public void show() {
        shown = true;
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        destroyed = true;
    }

    /** For tests: the next load fails with this error. */
    public static void failNextLoad(AdError error) {
        nextLoadError = error;
    }

    /** For tests: the interstitial created last. */
    public static InterstitialAd latest() {
        return latest;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
