/*
 * Speaks the incoming caller during a call as a started, unbound service. onCreate creates the
 * speech engine, and when the engine reports ready, onInit takes the number saved by
 * CallReceiverBroadcast and announces it if the CheckBox switch is on. Each completed announcement
 * calls back into onUtteranceCompleted, which queues a silence sized by the Delay setting and
 * another announcement while the Repeat setting allows. When the receiver stops the service,
 * onDestroy stops and shuts down the engine.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;

public class TTSCaller extends Service implements TextToSpeech.OnInitListener,
		TextToSpeech.OnUtteranceCompletedListener {
	private String callerNumber;
	private TextToSpeech tts;
	/**
	 * Counts announcements so far, and starting at 1 accounts for the first one from onInit. For
	 * example, Repeat 3 allows two repeats before the counter reaches 3.
	 */
	private int repeatCount = 1;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		tts = new TextToSpeech(this, this);
	}

	public void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			callerNumber = CallReceiverBroadcast.incomingNumber;
			tts.getLanguage();

			SharedPreferences applicationSwitch = getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
			if (applicationSwitch.getBoolean("CheckBox", true)) {
				announceCaller();
				tts.setOnUtteranceCompletedListener(this);
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void announceCaller() {
		// Looks up the contact display name for callerNumber. On a match the field is overwritten
		// with the name; otherwise the raw number is spoken.
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(callerNumber));
		Cursor cursor = getContentResolver().query(uri, new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				callerNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
			}
			cursor.close();
		}

		String say = callerNumber + " is Calling";
		HashMap<String, String> audioReadoutParameters = new HashMap<String, String>();
		audioReadoutParameters.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Caller Name");
		// The utterance ID is what makes the engine report completion to onUtteranceCompleted, and
		// QUEUE_ADD places the speech after any silence already queued.
		tts.speak(say, TextToSpeech.QUEUE_ADD, audioReadoutParameters);
	}

	@SuppressWarnings("deprecation")
	private void playDelay() {
		SharedPreferences delay = getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);

		if (delay.getInt("Delay", 0) == 0) {
			// Delay N queues N × 1000 ms of silence, so 3 gives 3000 ms, and a value outside 0 to
			// 4 queues nothing. The silence carries no utterance ID.
			tts.playSilence(0, TextToSpeech.QUEUE_ADD, null);
		}

		if (delay.getInt("Delay", 0) == 1) {
			tts.playSilence(1000, TextToSpeech.QUEUE_ADD, null);
		}

		if (delay.getInt("Delay", 0) == 2) {
			tts.playSilence(2000, TextToSpeech.QUEUE_ADD, null);
		}

		if (delay.getInt("Delay", 0) == 3) {
			tts.playSilence(3000, TextToSpeech.QUEUE_ADD, null);
		}

		if (delay.getInt("Delay", 0) == 4) {
			tts.playSilence(4000, TextToSpeech.QUEUE_ADD, null);
		}
	}

	@Override
	public void onUtteranceCompleted(String utteranceId) {
		SharedPreferences repeat = getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
		// a repeat setting of 0 announces continuously
		if (repeat.getInt("Repeat", 0) == 0) {
			playDelay();
			announceCaller();
		} else {
			if (repeatCount < repeat.getInt("Repeat", 0)) {
				playDelay();
				announceCaller();
				repeatCount++;
			}
		}

	}

}
