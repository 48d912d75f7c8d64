/*
 * Sends the user to this app's store listing when the dialog button is pressed.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppListener implements DialogInterface.OnClickListener {
  final MainActivity mainActivity;
  
  RateAppListener(MainActivity activity) {
    mainActivity = activity;
  }
  
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The details page is keyed by the running app's own package name, so the link follows
		// whatever id the app is installed under.
		String strURL = "market://details?id=" + mainActivity.getPackageName();
    Uri uri = Uri.parse(strURL);
			
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);			
		mainActivity.startActivity(intent);				
	}
}
