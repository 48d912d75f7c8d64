/*
 * Starts the AnnouncerSettings activity from MainActivity on click, then calls loadAd, so an ad
 * request follows each such navigation.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.Intent;
import android.view.View;

class OpenAnnouncerSettingsListener implements View.OnClickListener {
  final MainActivity mainActivity;
  
  OpenAnnouncerSettingsListener(MainActivity activity) {
    mainActivity = activity;
  }
  
	@Override
	public void onClick(View v) {
		mainActivity.startActivity(new Intent(mainActivity, AnnouncerSettings.class));
    mainActivity.loadAd();
	}
}
