/*
 * Launches the main screen as the launcher would and checks its first start, the on/off switch and
 * its persistence, the buttons to the settings screens and both exit dialogs. Ads are seen only
 * through lines the ads stub logs under "Ads", and preferences only through the app's own private
 * file. These helpers are shared with the other test classes.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
    }

    /** How many interstitial loads the ads stand-in has logged. */
    static long interstitialLoads() {
        // Banner loads log a different message, so only interstitial loads are counted. Callers
        // compare counts before and after an action because launching may log loads too.
        return ShadowLog.getLogsForTag("Ads").stream()
                .filter(log -> log.msg.startsWith("interstitial load")).count();
    }

    /** Starts the launcher activity that the manifest names, as Android would. */
    static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launch intent from the manifest, and asserting its class, checks that
        // MainActivity is the declared launcher entry.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static int backgroundOf(CheckBox box) {
        // The shadow reports which drawable resource built the background, so the on and off
        // images can be told apart.
        return shadowOf(box.getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstStartShowsTheScreenWithTheAnnouncerOn() {
        MainActivity activity = launch();

        assertNotNull(activity.findViewById(R.id.btnSettings));
        assertNotNull(activity.findViewById(R.id.btnVolume));
        assertNotNull(activity.findViewById(R.id.AnnouncerbtnSettings));
        assertNotNull(activity.findViewById(R.id.adView));
        CheckBox box = activity.findViewById(R.id.checkBox);
        // A fresh install shows the announcer on, and the first start writes both flags so that
        // later starts read them.
        assertTrue(box.isChecked());
        assertEquals(R.drawable.on, backgroundOf(box));
        assertTrue(prefs().getBoolean("firstTime", false));
        assertTrue(prefs().getBoolean("CheckBox", false));
    }

    @Test
    public void checkBoxSwitchesTheAnnouncerAndANewStartShowsIt() {
        CheckBox box = launch().findViewById(R.id.checkBox);
        long loads = interstitialLoads();

        // One click turns the announcer off, saves that, swaps the image and asks for exactly one
        // new interstitial.
        box.performClick();
        assertFalse(prefs().getBoolean("CheckBox", true));
        assertFalse(box.isChecked());
        assertEquals(R.drawable.off, backgroundOf(box));
        assertEquals(loads + 1, interstitialLoads());

        // A second launch reads the saved off state; the first-start defaults are not applied
        // again.
        CheckBox again = launch().findViewById(R.id.checkBox);
        assertFalse(again.isChecked());
        assertEquals(R.drawable.off, backgroundOf(again));

        again.performClick();
        assertTrue(prefs().getBoolean("CheckBox", false));
        assertTrue(again.isChecked());
        assertEquals(R.drawable.on, backgroundOf(again));
    }

    /** A click on the button starts the screen and asks for an interstitial load. */
    static void assertOpens(int button, Class<?> screen) {
        MainActivity activity = launch();
        long loads = interstitialLoads();
        activity.findViewById(button).performClick();
        // The next started activity must be the expected screen, and the click must also ask for
        // one interstitial.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(loads + 1, interstitialLoads());
    }

    @Test
    public void announcerSettingsButtonOpensAnnouncerSettings() {
        assertOpens(R.id.AnnouncerbtnSettings, AnnouncerSettings.class);
    }

    @Test
    public void volumeButtonOpensVolumeSettings() {
        assertOpens(R.id.btnVolume, VolumeSettings.class);
    }

    /** Clicks one of the latest dialog's buttons and returns the activity it started, if any. */
    static Intent press(MainActivity activity, int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Idling runs the work the button's handler posts, so any activity it starts is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void closeButtonOffersRateExitAndMoreApps() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnSettings).performClick();
        // Rate opens the store's details page for this app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(),
                press(activity, AlertDialog.BUTTON_POSITIVE).getData().toString());

        activity.findViewById(R.id.btnSettings).performClick();
        Intent moreApps = press(activity, AlertDialog.BUTTON_NEGATIVE);
        // More Apps opens a store search for the developer's apps and, unlike Exit, leaves the
        // screen open.
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("market://search?q=pub:Sample Developer", moreApps.getData().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btnSettings).performClick();
        press(activity, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOpensTheRateUsDialog() {
        MainActivity activity = launch();
        activity.onBackPressed();
        // Back is intercepted: instead of finishing, the screen shows a separate dialog titled
        // "Rate Us".
        assertFalse(activity.isFinishing());
        assertEquals("Rate Us", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("market://details?id=" + activity.getPackageName(),
                press(activity, AlertDialog.BUTTON_POSITIVE).getData().toString());

        activity.onBackPressed();
        // This dialog's negative button opens the developer's web store page, not the market
        // search used by the close button's dialog.
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                press(activity, AlertDialog.BUTTON_NEGATIVE).getData().toString());

        activity.onBackPressed();
        press(activity, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
    }
}
