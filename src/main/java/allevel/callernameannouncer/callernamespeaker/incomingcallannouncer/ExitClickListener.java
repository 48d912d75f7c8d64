/*
 * Finishes MainActivity when the dialog button it is attached to is pressed, whatever value which
 * holds.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
  final MainActivity mainActivity;
  
  ExitClickListener(MainActivity activity) {
    mainActivity = activity;
  }
  
	@Override
	public void onClick(DialogInterface dialog, int which) {
		mainActivity.finish();
	}
}
