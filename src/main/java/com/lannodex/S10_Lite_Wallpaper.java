/*
 * Wallpaper browser: a fixed array of drawable ids is paged through with wrap-around next and
 * previous buttons, the current picture can be set as the device wallpaper, and a text can be
 * shared. Setting the wallpaper takes the bitmap shown in the ImageView, measures the screen
 * through GetScreenWidthHeight, scales the bitmap through SetBitmapSize, and hands the result to
 * WallpaperManager. Each set also opens the timed overlay screen and requests an interstitial ad
 * that shows itself once loaded. A banner ad is added on creation, and both ads are released in
 * onDestroy.
 */
package com.lannodex;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.IOException;

/**
 * The only browsing state is pos; every button goes through displayPreviewImage, so pos and the
 * picture on screen stay in step.
 */
public class S10_Lite_Wallpaper extends Activity {

    /**
     * Set in onCreate; setWallpaper reads its drawable back and casts it to BitmapDrawable, so the
     * images shown must decode to bitmaps.
     */
    private ImageView backgroundPreview;
    WallpaperManager wallpaperManager;
    DisplayMetrics displayMetrics;
    /**
     * Working values for setWallpaper: bitmap1 is the image on screen, width and height are the
     * display size in pixels, and bitmap2 is bitmap1 scaled to that size.
     */
    Bitmap bitmap1, bitmap2;
    BitmapDrawable bitmapDrawable;
    int width, height;
    /**
     * Created in onCreate and destroyed in onDestroy without a null check, so onDestroy relies on
     * onCreate having run.
     */
    private AdView mFaceadView;
    /**
     * Null until the first set-wallpaper tap; each later tap destroys the old ad and puts a new
     * one here.
     */
    private InterstitialAd interstitialAdF;
    // Khởi tạo mảng đỉnh số hình ảnh
    final int[] imgs = {
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_1,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_2,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_3,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_4,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_5,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_6,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_7,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_8,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_9,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_10,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_11,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date4_12,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_1,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_2,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_3,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_4,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_5,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_6,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_7,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_8,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_9,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_10,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_11,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_12,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_13,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_14,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_15,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_16,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_17,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_18,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_19,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_20,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_21,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_22,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_23,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_24,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_25,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_26,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_27,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_28,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_29,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_30,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_31,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_32,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_34,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_35,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_36,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_37,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_38,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_39,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_40,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_41,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_42,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_43,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date2_1,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date2_2,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date2_3,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date2_4,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date2_5,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date2_6,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date2_7,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date2_8,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_0,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_1,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_2,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_3,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_4,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_5,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_6,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_7,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_8,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_9,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_10,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_11,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_12,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_13,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_14,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_16,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_17,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_18,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_19,
            R.drawable.galaxy_s10_wallpaper_s10_plus_wallpaper_date3_20,

    };
    /**
     * Index into imgs of the picture on screen; imageNext and imagePrevious keep it within 0..max.
     */
    private int pos = 0;
    /**
     * Last valid index: with the 82 entries listed, max is 81. An empty imgs would make max -1,
     * and the first display at index 0 would throw.
     */
    private final int max = imgs.length - 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain PreviewImage and banner_container, both looked up below.
        setContentView(R.layout.s10_lite_wallpaper);

        // Khởi tạo đối tượng ImageView
        backgroundPreview = findViewById(R.id.PreviewImage);
        // Shows index 0 first; this must come after findViewById because displayPreviewImage
        // writes to backgroundPreview.
        displayPreviewImage(pos);

        // A banner of 50 height is added into banner_container and loaded at once; no listener is
        // set, so a failed load shows nothing and reports nothing.
        mFaceadView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(mFaceadView);
        mFaceadView.loadAd();

    }

    @Override
    protected void onDestroy() {
        // The interstitial exists only after a wallpaper has been set, hence the null check.
        if (interstitialAdF != null) {
            interstitialAdF.destroy();
        }
        mFaceadView.destroy();
        super.onDestroy();
    }

    // Hiển thị hình ảnh tại vị trí đã cho
    public void displayPreviewImage(int pos) {
        // Stores the index before reading the array, so later next or previous steps start from
        // it. An index outside 0..max throws ArrayIndexOutOfBoundsException at the read, with pos
        // already changed.
        this.pos = pos;
        // Thay đổi hình ảnh được hiển thị (được hiển thị bởi ImageView)
        backgroundPreview.setImageResource(imgs[pos]);
        // Logs every change of picture under the tag Main.
        Log.d("Main", "Current position: " + pos);

    }

    // Chức năng được gọi khi nhấp vào ImageButton bên phải
    public void imageNext(View view) {
        // pos + 1
        displayPreviewImage(pos == max ? 0 : pos + 1);

    }

    // Chức năng được gọi khi nhấp vào ImageButton bên trái
    public void imagePrevious(View view) {
        // pos - 1
        int i = pos - 1;
        // Wraps backwards: from 0, i is -1 and the view jumps to max, 81; from 5 it goes to 4.
        // imageNext mirrors this, going from 81 back to 0.
        displayPreviewImage(i < 0 ? max : i);

    }

    /**
     * Shares a fixed title line and the app's store page as plain text; no image is attached.
     */
    public void imageShare(View view) {
        // Chức năng này là để chia sẻ nội dung
        Intent sIntent = new Intent(Intent.ACTION_SEND);
        sIntent.setType("text/plain");
        sIntent.putExtra(Intent.EXTRA_TEXT, " Note 10 / S10 Lite Wallpapers " + "\n"
                + "https://play.google.com/store/apps/details?id=com.lannodex");
        // createChooser makes the system show the app picker each time instead of using a
        // remembered default app.
        startActivity(Intent.createChooser(sIntent, "Share"));

    }

    /**
     * Order matters: the bitmap is read from the ImageView, the screen is measured, and only then
     * is the bitmap scaled, because SetBitmapSize reads bitmap1, width and height set by the steps
     * before it.
     */
    public void setWallpaper(View view) {
        // Chức năng này giúp thiết lập hình nền
        loadInterstitialAd();
        // Opens the timed overlay screen, which finishes itself after about 2.4 seconds;
        // startActivity returns at once, so the wallpaper work below still runs here on the main
        // thread.
        startActivity(new Intent(this, Inter_Center_Load_Image.class));
        // Khai báo kiểu cho một biến BitmapDrawable được trả về từ thuộc tính "getDrawable ()" của ImageView
        bitmapDrawable = (BitmapDrawable) backgroundPreview.getDrawable();
        // Lấy Bitmap từ BitmapDrawable
        bitmap1 = bitmapDrawable.getBitmap();

        // Fills width and height from the current display.
        GetScreenWidthHeight();
        // Stretches without keeping the aspect ratio: a 720x1280 picture on a 1080x2340 display
        // becomes exactly 1080x2340.
        SetBitmapSize();

        // Khởi tạo đối tượng phiên bản WallpaperManager
        wallpaperManager = WallpaperManager.getInstance(this);
        // If setBitmap throws, suggestDesiredDimensions is skipped, so the size hint is given only
        // after a successful set.
        try {
            // Đặt ảnh nền vào WallpaperManager
            wallpaperManager.setBitmap(bitmap2);
            // Lấy kích thước màn hình và khai báo
            wallpaperManager.suggestDesiredDimensions(width, height);
            // Reached only if setBitmap and suggestDesiredDimensions both return without
            // IOException. On failure the stack trace is printed and the user is told.
            Toast.makeText(this, "Wallpaper successfully set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Measures the default display through the window manager and stores its pixel size in width
     * and height for SetBitmapSize.
     */
    public void GetScreenWidthHeight() {
        // Khai báo và khởi tạo displayMetrics
        displayMetrics = new DisplayMetrics();
        // The metrics follow the current rotation, so in landscape width holds the longer side and
        // the wallpaper is scaled to that shape.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
    }

    /**
     * Needs bitmap1, width and height set first. The false filter flag scales without bilinear
     * filtering, which is faster but can look blocky when enlarging.
     */
    public void SetBitmapSize() {
        bitmap2 = Bitmap.createScaledBitmap(bitmap1, width, height, false);
    }

    /**
     * Each call releases the previous interstitial and creates a new one, so every tap on set
     * wallpaper issues a fresh request. The listener acts on the ad it is called for.
     */
    public void loadInterstitialAd() {
        // Releases the earlier request so only one interstitial is held at a time.
        if (interstitialAdF != null) {
            interstitialAdF.destroy();
        }
        // A new ad object per call; the old one cannot be reused after destroy.
        interstitialAdF = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Because each callback acts on its own ad argument, a late callback from an earlier
        // request never shows or destroys the newer ad held in the field.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                ((InterstitialAd) ad).destroy();
                // The SDK's error text goes both to a long toast and to the verbose log under the
                // tag interstitialAd.
                Toast.makeText(S10_Lite_Wallpaper.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                Log.v("interstitialAd", adError.getErrorMessage());
                return;
            }

            @Override
            public void onAdLoaded(Ad ad) {

                ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // Để gán và liên quan đến một lớp ẩn danh
        interstitialAdF.setAdListener(interstitialAdListener);
        // Để load quảng cáo
        interstitialAdF.loadAd();
    }
}
