/*
 * Runs the app the way a launcher would: resolves the activity declared as launcher for this
 * package, builds it under Robolectric, waits up to 5 s for it to request a screen, then builds
 * that screen too. For each screen it prints the class name and the text of every Button in its
 * view tree. Only the first requested screen is followed.
 */
package com.lannodex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: Robolectric plays the Android host. It starts the manifest's launcher
 * activity, then the screen that it asks for next, and prints each screen with its buttons.
 * Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Restricting the query to this package keeps other installed launcher activities out of
        // the result.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        // Naming the resolved class turns the query intent into an explicit one, which start needs
        // to load the class by name.
        Activity screen = start(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        AppTest.within(5000, () -> shadowOf(screen).peekNextStartedActivity() != null);
        start(shadowOf(screen).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass rejects a named class that is not an Activity; the intent is passed along so
        // the screen receives its extras.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        printButtons(screen.getWindow().getDecorView());
        return screen;
    }

    /**
     * Walks the tree depth-first in child order, printing each Button and descending only into
     * ViewGroups.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
