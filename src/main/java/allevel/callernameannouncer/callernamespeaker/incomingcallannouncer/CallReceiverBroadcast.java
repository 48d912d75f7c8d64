/*
 * Reacts to phone state broadcasts. On ringing it saves the incoming number in a static field and
 * starts the TTSCaller service, which reads that field once its speech engine is ready; any other
 * state stops the service.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class CallReceiverBroadcast extends BroadcastReceiver {

	static String incomingNumber;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getStringExtra("state").equals(TelephonyManager.EXTRA_STATE_RINGING)) {

			incomingNumber = intent.getStringExtra("incoming_number");
			// Stopping first forces a fresh service instance, so onCreate and onInit run again for
			// the new number.
			context.stopService(new Intent(context, TTSCaller.class));
			context.startService(new Intent(context, TTSCaller.class));
		} else if (intent.getStringExtra("state").equals(TelephonyManager.EXTRA_STATE_IDLE)
				|| intent.getStringExtra("state").equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
			context.stopService(new Intent(context, TTSCaller.class));
		} else {
			context.stopService(new Intent(context, TTSCaller.class));
		}
	}
}
