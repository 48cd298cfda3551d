/*
 * Drives the app's screens under Robolectric and checks what each one does: the splash screen
 * hands off to the main screen after a delay, the main screen shows and releases its interstitial
 * or toasts its error, the browser pages, shares, shows a banner and sets the wallpaper, and the
 * loading screen closes itself. Tests reach into screens through three helpers: click presses the
 * one view with a given label, started reads which screen was asked for next, and shownImage reads
 * which resource the preview draws. Ad state is read through InterstitialAd.latest() and steered
 * with failNextLoad.
 */
package com.lannodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Each test builds its own activities through Robolectric controllers, which drive the life cycle
 * on a simulated host.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Polls until the condition holds, for the screens that sleep on their own threads. */
    static boolean within(long millis, BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before the deadline, so one that already holds returns true
        // without sleeping. It is then re-polled every 50 ms, so a 5000 ms wait makes about 100
        // checks before giving up with false.
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(50);
        }
        return true;
    }

    static void click(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text),
                View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may carry the label, so a missing or duplicated button fails here
        // instead of a wrong view being clicked.
        assertEquals(1, found.size());
        // performClick returns true only when a click listener is attached, so this also proves
        // the button is wired.
        assertTrue(found.get(0).performClick());
    }

    static String started(Activity activity) {
        // getNextStartedActivity takes the recorded intent off the queue, so a second call sees
        // the screen requested after it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static int shownImage(S10_Lite_Wallpaper activity) {
        ImageView preview = activity.findViewById(R.id.PreviewImage);
        // The drawable records the resource id it was built from, which the tests compare with
        // entries of imgs.
        return shadowOf(preview.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void splashOpensMainScreenAfterItsSleepAndFinishesWhenPaused() throws Exception {
        ActivityController<Inter_Center> splash = Robolectric.buildActivity(Inter_Center.class).setup();
        Activity activity = splash.get();
        // peek leaves the intent queued for started to read; the splash requests it from its own
        // thread, hence the polling.
        assertTrue(within(5000, () -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), started(activity));
        // The splash stays alive after starting the main screen and only finishes once paused.
        assertFalse(activity.isFinishing());
        splash.pause();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainScreenShowsItsInterstitialAndReleasesItWithTheScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen built the interstitial created last, and loads succeed at once, so it is
        // already shown after setup.
        InterstitialAd ad = InterstitialAd.latest();
        assertTrue(ad.isShown());
        assertFalse(ad.isDestroyed());
        main.destroy();
        assertTrue(ad.isDestroyed());
    }

    @Test
    public void failedInterstitialIsReleasedAndItsMessageToasted() {
        // loadAd clears the stored error, so only this screen's load fails.
        InterstitialAd.failNextLoad(new AdError("no fill"));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(InterstitialAd.latest().isDestroyed());
        assertFalse(InterstitialAd.latest().isShown());
        // The toast is "Error: " followed by the AdError's message.
        assertEquals("Error: no fill", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainScreenButtonOpensTheBrowser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.string.view_wallpapers);
        assertEquals(S10_Lite_Wallpaper.class.getName(), started(main));
    }

    @Test
    public void browserShowsTheFirstImageAndABanner() {
        S10_Lite_Wallpaper browser = Robolectric.buildActivity(S10_Lite_Wallpaper.class).setup().get();
        assertEquals(browser.imgs[0], shownImage(browser));
        LinearLayout banner = browser.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void nextAndPreviousPageAndWrapAtBothEnds() {
        S10_Lite_Wallpaper browser = Robolectric.buildActivity(S10_Lite_Wallpaper.class).setup().get();
        // Paging trace: index 0, next gives 1, previous gives 0, previous wraps to last, next
        // wraps back to 0.
        int last = browser.imgs.length - 1;
        click(browser, R.string.next);
        assertEquals(browser.imgs[1], shownImage(browser));
        click(browser, R.string.previous);
        assertEquals(browser.imgs[0], shownImage(browser));
        click(browser, R.string.previous);
        assertEquals(browser.imgs[last], shownImage(browser));
        click(browser, R.string.next);
        assertEquals(browser.imgs[0], shownImage(browser));
    }

    @Test
    public void shareOffersTheTextAndStoreLink() {
        S10_Lite_Wallpaper browser = Robolectric.buildActivity(S10_Lite_Wallpaper.class).setup().get();
        click(browser, R.string.share);
        Intent chooser = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The title extra comes back as a CharSequence, hence toString before comparing.
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.lannodex"));
    }

    @Test
    public void setWallpaperSetsTheScreenSizedImageBehindTheLoadingScreen() {
        S10_Lite_Wallpaper browser = Robolectric.buildActivity(S10_Lite_Wallpaper.class).setup().get();
        InterstitialAd before = InterstitialAd.latest();
        click(browser, R.string.set_wallpaper);
        // before is the last interstitial built ahead of the click, so a different latest one
        // proves the click built and showed a new ad.
        assertNotSame(before, InterstitialAd.latest());
        assertTrue(InterstitialAd.latest().isShown());
        assertEquals(Inter_Center_Load_Image.class.getName(), started(browser));
        // Robolectric's wallpaper shadow keeps the bitmap set for the system wallpaper; matching
        // the display's width and height shows it was scaled to the screen.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(browser)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        DisplayMetrics screen = browser.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, wallpaper.getWidth());
        assertEquals(screen.heightPixels, wallpaper.getHeight());
        assertEquals("Wallpaper successfully set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingScreenClosesItselfAfterItsSleep() throws Exception {
        Activity loading = Robolectric.buildActivity(Inter_Center_Load_Image.class).setup().get();
        assertFalse(loading.isFinishing());
        // Finishing comes from the loading screen's own thread after its sleep, so it is polled
        // rather than checked once.
        assertTrue(within(5000, loading::isFinishing));
    }

    @Test
    public void browserClosedBeforeAnyWallpaperWasSetDoesNotThrow() {
        // There is no assertion: the test passes as long as destroying a browser that never set a
        // wallpaper throws nothing.
        Robolectric.buildActivity(S10_Lite_Wallpaper.class).setup().destroy();
    }
}
