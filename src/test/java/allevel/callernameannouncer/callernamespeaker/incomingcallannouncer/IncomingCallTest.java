/*
 * Drives the announcer end to end: a phone-state broadcast reaches the app's receiver, and the
 * service it asks for is built and started by hand. A shadowed speech engine records what was
 * spoken and each silence, and a fake contacts provider records each cursor it hands out. Settings
 * arrive only through shared preferences, and static state is reset before every test.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import static allevel.callernameannouncer.callernamespeaker.incomingcallannouncer.MainActivityTest.prefs;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomingCallTest.SilenceRecordingTextToSpeech.class)
public class IncomingCallTest {

    /** Robolectric's speech engine, which also records the silences it is asked to play. */
    @Implements(TextToSpeech.class)
    public static class SilenceRecordingTextToSpeech extends ShadowTextToSpeech {
        static final List<Long> silences = new ArrayList<>();

        @Implementation
        protected int playSilentUtterance(long durationInMs, int queueMode, String utteranceId) {
            silences.add(durationInMs);
            return TextToSpeech.SUCCESS;
        }
    }

    /** The phone's contacts: one contact, "Alice", at 5551234. */
    public static class Contacts extends ContentProvider {
        static final List<Cursor> answered = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the requested columns but the row below has one value, so the
            // lookup must ask for exactly one column or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any other number gets an empty cursor, which sends the announcer to its fallback of
            // speaking the number.
            if (uri.getLastPathSegment().equals("5551234")) {
                cursor.addRow(new Object[] { "Alice" });
            }
            // Empty cursors are kept too, so a test can check that each one was closed.
            answered.add(cursor);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The fake is registered under the contacts authority, so the app's lookups reach
        // Contacts.query.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        SilenceRecordingTextToSpeech.silences.clear();
        Contacts.answered.clear();
        // The receiver keeps the number in a static field, which outlives a single test.
        CallReceiverBroadcast.incomingNumber = null;
    }

    void phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Idling delivers the broadcast, so the receiver has run before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** A ringing call as the phone sends it; TTSCaller is built for the started service and its engine made ready. */
    ServiceController<TTSCaller> ring(String number) {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<TTSCaller> service = Robolectric.buildService(TTSCaller.class, started).create().startCommand(0, 1);
        // The test delivers the init callback itself, with SUCCESS, through the listener the
        // shadow stored for the newest engine.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return service;
    }

    static ShadowTextToSpeech engine() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void phoneStateRestartsTheAnnouncerOnRingingAndStopsItOtherwise() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        assertEquals("5551234", CallReceiverBroadcast.incomingNumber);
        // On ringing the service is stopped first and then started, so every ring restarts it
        // rather than reusing a running one.
        assertEquals(TTSCaller.class.getName(), className(shadowOf(app).getNextStoppedService()));
        assertEquals(TTSCaller.class.getName(), className(shadowOf(app).getNextStartedService()));

        // Off-hook, idle and an unknown state value all take one branch: the service is only
        // stopped.
        for (String state : new String[] { TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE, "other" }) {
            phoneState(state, null);
            assertEquals(TTSCaller.class.getName(), className(shadowOf(app).getNextStoppedService()));
            assertNull(shadowOf(app).getNextStartedService());
        }
    }

    @Test
    public void announcesTheContactsNameElseTheNumberWhileOn() {
        // One repeat keeps each ring to one utterance. CheckBox is unset here, so announcing
        // depends on its default being on.
        prefs().edit().putInt("Repeat", 1).commit();
        ring("5551234");
        assertEquals(asList("Alice is Calling"), engine().getSpokenTextList());

        // 5550000 has no row in the fake, so the number itself is spoken.
        ring("5550000");
        assertEquals(asList("5550000 is Calling"), engine().getSpokenTextList());
        assertTrue(Contacts.answered.stream().allMatch(Cursor::isClosed));

        prefs().edit().putBoolean("CheckBox", false).commit();
        ring("5551234");
        // Idling first runs any queued work, so the empty list means nothing was spoken, not
        // merely not yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine().getSpokenTextList().isEmpty());
    }

    @Test
    public void repeatsTheSetNumberOfTimesEachAfterTheDelay() {
        // Delay is stored in seconds: 2 becomes 2000 ms silences, and three repeats give two
        // silences, none before the first.
        prefs().edit().putInt("Repeat", 3).putInt("Delay", 2).commit();
        ring("5551234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("Alice is Calling", "Alice is Calling", "Alice is Calling"), engine().getSpokenTextList());
        assertEquals(asList(2000L, 2000L), SilenceRecordingTextToSpeech.silences);
    }

    @Test
    public void repeatsContinuouslyUntilTheServiceStops() {
        // With Repeat unset the service repeats without end, and Delay 4 gives 4000 ms pauses.
        prefs().edit().putInt("Delay", 4).commit();
        ServiceController<TTSCaller> service = ring("5551234");
        // A fixed count of single tasks samples the endless repeat, where idling might keep
        // running the work it re-queues.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        int spoken = engine().getSpokenTextList().size();
        assertTrue(spoken > 5);
        assertEquals(spoken - 1, SilenceRecordingTextToSpeech.silences.size());
        assertTrue(SilenceRecordingTextToSpeech.silences.stream().allMatch(ms -> ms == 4000L));

        // Destroying the service must stop speech and release the engine.
        service.destroy();
        assertTrue(engine().isStopped());
        assertTrue(engine().isShutdown());
    }
}
