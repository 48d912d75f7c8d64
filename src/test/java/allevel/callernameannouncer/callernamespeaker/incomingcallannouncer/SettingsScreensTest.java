/*
 * Checks the two settings screens through their widgets and the stored preferences. Each radio
 * group saves the index of the clicked button, and the volume bars track and set the ring and
 * music streams. Back on either screen must show an interstitial, load another and close the
 * screen.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import static allevel.callernameannouncer.callernamespeaker.incomingcallannouncer.MainActivityTest.interstitialLoads;
import static allevel.callernameannouncer.callernamespeaker.incomingcallannouncer.MainActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.widget.RadioButton;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * A button's position here is the value stored under Delay; IncomingCallTest reads 2 as 2000
     * ms, so the index counts seconds.
     */
    static final int[] DELAY_BUTTONS = { R.id.no_delay, R.id.one_sec_delay, R.id.two_sec_delay,
            R.id.three_sec_delay, R.id.four_sec_delay };
    /**
     * Index 0 is continuous repeating and index n repeats n times.
     */
    static final int[] REPEAT_BUTTONS = { R.id.repeat_continuously, R.id.repeat_one_time,
            R.id.repeat_two_times, R.id.repeat_three_times, R.id.repeat_four_times };

    static AnnouncerSettings openAnnouncerSettings() {
        return Robolectric.buildActivity(AnnouncerSettings.class).setup().get();
    }

    static VolumeSettings openVolumeSettings() {
        return Robolectric.buildActivity(VolumeSettings.class).setup().get();
    }

    static AudioManager audio() {
        return (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    static void assertOnlyChecked(Activity activity, int[] buttons, int index) {
        for (int i = 0; i < buttons.length; i++) {
            assertEquals("button " + i, i == index, ((RadioButton) activity.findViewById(buttons[i])).isChecked());
        }
    }

    /** Clicks each button of a group in turn; each stores its index, and reopening shows it. */
    static void checkChoices(int[] buttons, String key) {
        AnnouncerSettings activity = openAnnouncerSettings();
        // On fresh preferences the first button, index 0, is the one checked.
        assertOnlyChecked(activity, buttons, 0);
        // The order visits every button and ends on 2, so a reopened screen showing 2 rather than
        // the default 0 proves the choice was saved.
        for (int i : new int[] { 3, 1, 4, 2, 0, 2 }) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(i, prefs().getInt(key, -1));
            assertOnlyChecked(activity, buttons, i);
        }
        assertOnlyChecked(openAnnouncerSettings(), buttons, 2);
    }

    @Test
    public void delayButtonsStoreTheDelay() {
        checkChoices(DELAY_BUTTONS, "Delay");
    }

    @Test
    public void repeatButtonsStoreTheRepeats() {
        checkChoices(REPEAT_BUTTONS, "Repeat");
    }

    @Test
    public void ringBarFollowsAndSetsTheRingVolume() {
        audio().setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        SeekBar bar = openVolumeSettings().findViewById(R.id.seekBarRing);
        // The bar spans the ring stream's full range and starts at its current volume, 3.
        assertEquals(audio().getStreamMaxVolume(AudioManager.STREAM_RING), bar.getMax());
        assertEquals(3, bar.getProgress());

        // Moving the bar from code is enough: the new value goes to the ring stream and to
        // RingVolume.
        bar.setProgress(5);
        assertEquals(5, audio().getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(5, prefs().getInt("RingVolume", -1));
    }

    @Test
    public void speechBarRaisesTheMusicVolumeWhileTheAnnouncerIsOn() {
        int max = audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        SeekBar bar = openVolumeSettings().findViewById(R.id.seekBarVolume);
        assertEquals(max, bar.getMax());
        // With the announcer on by default, opening the screen raises the music stream from 4 to
        // its maximum and shows that.
        assertEquals(max, bar.getProgress());
        assertEquals(max, audio().getStreamVolume(AudioManager.STREAM_MUSIC));

        bar.setProgress(6);
        assertEquals(6, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(6, prefs().getInt("speechVolume", -1));
    }

    @Test
    public void speechBarShowsTheMusicVolumeWhileTheAnnouncerIsOff() {
        prefs().edit().putBoolean("CheckBox", false).commit();
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        SeekBar bar = openVolumeSettings().findViewById(R.id.seekBarVolume);
        // With the announcer off, the bar just shows the current 4 and leaves the stream as it is.
        assertEquals(4, bar.getProgress());
        assertEquals(4, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** Back shows the interstitial; its close asks the screen for a new one; the screen closes. */
    static void checkBack(Activity activity) {
        // The baseline is taken after opening, so only the load requested when the ad closes is
        // counted.
        long loads = interstitialLoads();
        activity.onBackPressed();
        // The stub shows a loaded ad and closes it at once, so exactly one close is logged.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").stream()
                .filter(log -> log.msg.equals("interstitial shown and closed")).count());
        assertEquals(loads + 1, interstitialLoads());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheInterstitialAndClosesEachSettingsScreen() {
        checkBack(openAnnouncerSettings());
        // Clearing the log keeps the first screen's close line out of the second screen's count.
        ShadowLog.clear();
        checkBack(openVolumeSettings());
    }
}
