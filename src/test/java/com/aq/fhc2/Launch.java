/*
 * Runs the app through its real launch path and drives it by button label. start builds whichever
 * activity the manifest marks as launcher, press clicks the buttons whose text equals each key,
 * and display joins five TextViews into one line. run chains these for keys given on the command
 * line, and MainActivityTest imports start, press and display, so both rely on the same display
 * format.
 */
package com.aq.fhc2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Starts the app as Android would, with Robolectric as the host, presses the keys given in -Dkeys
 * and prints the display after each: mvn -q test -Dtest=Launch -Dkeys="1 3 0 + 4 5 ="
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        Activity activity = start();
        // Without -Dkeys the property is empty and splits into one empty token, which the next
        // check skips, so the app only starts.
        for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
            if (key.isEmpty()) continue;
            press(activity, key);
            System.out.printf("%-4s %s%n", key, display(activity));
        }
    }

    /** Starts the activity that the manifest names for the launcher. */
    static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the lifecycle through resume and makes the window visible, so the buttons
        // exist and accept clicks before any key is pressed.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Clicks the buttons labelled with the space-separated keys, in order. */
    static void press(Activity activity, String keys) {
        for (String key : keys.split(" ")) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any label containing the key and ignores case, so "C" also
            // finds "AC"; the exact comparison below keeps only the right button.
            activity.getWindow().getDecorView().findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            View pressed = null;
            for (View view : found) {
                if (view instanceof Button && ((Button) view).getText().toString().equals(key)) pressed = view;
            }
            if (pressed == null) throw new IllegalArgumentException("No key labelled " + key);
            pressed.performClick();
        }
    }

    /** The display as "log | result hours:minutes | input hours:minutes". */
    static String display(Activity activity) {
        return text(activity, R.id.tvOperation) + " | " + text(activity, R.id.tvResHr) + ":"
                + text(activity, R.id.tvResMin) + " | " + text(activity, R.id.tvInputHr) + ":"
                + text(activity, R.id.tvInputMin);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
