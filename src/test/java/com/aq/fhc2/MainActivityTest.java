/*
 * Drives the calculator from its launcher with labelled keys and compares Launch.display's log,
 * result and input after each step. Each test gets a fresh activity, but assertDisplay calls
 * within one test continue the same calculation, so later expectations build on earlier keys. The
 * cases pin time entry and arithmetic, minute carry, negative results, the pending-operator rule,
 * the clear keys, and state kept across the settings screen and a rotation.
 */
package com.aq.fhc2;

import static com.aq.fhc2.Launch.display;
import static com.aq.fhc2.Launch.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Menu;
import android.widget.Button;
import android.widget.PopupMenu;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Launch.start();
    }

    private void assertDisplay(String keys, String expected) {
        press(activity, keys);
        assertEquals(expected, display(activity));
    }

    @Test
    public void launcherOpensCalculatorWithKeypadAndBanner() {
        assertTrue(activity instanceof MainActivity);
        for (int id : new int[] {R.id.butt0, R.id.butt9, R.id.buttAC, R.id.buttC, R.id.buttBS,
                R.id.buttAdd, R.id.buttSub, R.id.buttEqual}) {
            assertTrue(activity.findViewById(id) instanceof Button);
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals(" | : | :", display(activity));
    }

    @Test
    public void digitsEnterRightAlignedUpToFiveHourDigits() {
        assertDisplay("1 2 3", " | : | 1:23");
        // Seven digits fill five hour places and two minute places; the eighth key, 8, changes
        // nothing.
        assertDisplay("4 5 6 7 8", " | : | 12345:67");
    }

    @Test
    public void acClearsEverything() {
        assertDisplay("1 3 0 + 4 5 AC", " | : | :");
    }

    @Test
    public void cClearsOnlyTheInput() {
        // C drops only the 45, so = then adds 0:10 to the kept 1:30.
        assertDisplay("1 3 0 + 4 5 C", "1:30 +  | 1:30 | :");
        assertDisplay("1 0 =", " | 1:40 | :");
    }

    @Test
    public void backspaceDeletesTheLastDigit() {
        assertDisplay("1 2 3 4 ↤", " | : | 1:23");
        // With two digits left the hours show blank, not 0; ↤ on an empty input does nothing.
        assertDisplay("↤", " | : | :12");
        assertDisplay("↤ ↤ ↤", " | : | :");
    }

    @Test
    public void addAppliesPendingOperatorAndLogs() {
        // The second + applies the first: 1:30 + 0:45 = 2:15, with each operand logged in turn.
        assertDisplay("1 3 0 + 4 5 +", "1:30 + 0:45 +  | 2:15 | :");
    }

    @Test
    public void subtractAppliesPendingOperatorAndLogs() {
        assertDisplay("2 0 0 - 4 5 -", "2:00 - 0:45 -  | 1:15 | :");
    }

    @Test
    public void equalsAppliesPendingOperatorAndClearsLog() {
        assertDisplay("1 3 0 + 4 5 =", " | 2:15 | :");
    }

    @Test
    public void menuItemOpensSettingsAndBackKeepsTheCalculator() {
        press(activity, "1 3 0 + 4 5");
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        activity.onOptionsItemSelected(menu.findItem(R.id.menu));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        // Only the settings activity finished; the calculator kept its log, its result and the
        // half-typed :45.
        assertEquals("1:30 +  | 1:30 | :45", display(activity));
    }

    @Test
    public void turningTheScreenKeepsTheCalculation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        press(activity, "1 3 0 + 4 5");
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = turned.screenHeightDp;
        turned.screenHeightDp = activity.getResources().getConfiguration().screenWidthDp;
        // Pressing = on the activity returned after the change proves that the pending 1:30 + 0:45
        // survived.
        activity = controller.configurationChange(turned).get();
        assertDisplay("=", " | 2:15 | :");
    }

    @Test
    public void minutesOver59CarryAndSingleDigitMinutesArePadded() {
        // 1:75 carries to 2:15, and 2:15 + 0:50 = 3:05 pads the minutes; after =, the typed 95
        // starts over as 1:35.
        assertDisplay("1 7 5 +", "1:75 +  | 2:15 | :");
        assertDisplay("5 0 =", " | 3:05 | :");
        assertDisplay("9 5 -", "0:95 -  | 1:35 | :");
    }

    @Test
    public void negativeResultsAreShownAndReadBack() {
        // Negative results feed the next step: 0:30 - 0:45 = -15 minutes, +20 gives 5, 5 - 75 =
        // -70 = -1:10, then -90 = -1:30 and -150 = -2:30.
        assertDisplay("3 0 - 4 5 =", " | :-15 | :");
        assertDisplay("+ 2 0 =", " | :05 | :");
        assertDisplay("- 1 1 5 =", " | -1:10 | :");
        assertDisplay("- 2 0 =", " | -1:30 | :");
        assertDisplay("- 1 0 0 =", " | -2:30 | :");
    }

    @Test
    public void operatorAppliedIsThePendingOne() {
        assertDisplay("5 0 - 2 0 +", "0:50 - 0:20 +  | :30 | :");
        assertDisplay("1 0 =", " | :40 | :");
    }

    @Test
    public void operatorWithNothingTypedOnlySetsTheOperator() {
        // The - with nothing typed only replaces the pending +, so the log still shows + while =
        // computes 50 - 20.
        assertDisplay("5 0 + -", "0:50 +  | :50 | :");
        assertDisplay("2 0 =", " | :30 | :");
    }

    @Test
    public void equalsWithNoStoredResultDiscardsTheInput() {
        assertDisplay("4 5 =", " | : | :");
    }

    @Test
    public void afterEqualsDigitStartsOverWhilePlusKeepsResult() {
        // A + after = continues from 15 to 22, while a digit after = blanks the result and starts
        // fresh.
        assertDisplay("1 0 + 5 = + 7 =", " | :22 | :");
        assertDisplay("7", " | : | :7");
    }
}
