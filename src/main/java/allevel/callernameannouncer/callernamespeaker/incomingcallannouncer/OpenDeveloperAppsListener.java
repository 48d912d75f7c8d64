/*
 * Opens the store app's search for the publisher named in the URI when the dialog button is
 * pressed, by starting an ACTION_VIEW intent from MainActivity.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenDeveloperAppsListener implements DialogInterface.OnClickListener {
  final MainActivity mainActivity;
  
  OpenDeveloperAppsListener(MainActivity activity) {
    mainActivity = activity;
  }
  
	@Override
	public void onClick(DialogInterface dialog, int id) {
		Uri uri = Uri.parse("market://search?q=pub:Sample Developer");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		mainActivity.startActivity(intent);
	}
}
