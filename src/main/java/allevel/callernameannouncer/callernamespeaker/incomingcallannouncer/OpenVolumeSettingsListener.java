/*
 * Starts the VolumeSettings activity from MainActivity on click, then calls loadAd, in the same
 * pattern as OpenAnnouncerSettingsListener.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.Intent;
import android.view.View;

class OpenVolumeSettingsListener implements View.OnClickListener {
  final MainActivity mainActivity;
  
  OpenVolumeSettingsListener(MainActivity activity) {
    mainActivity = activity;
  }
  
	@Override
	public void onClick(View v) {
		mainActivity.startActivity(new Intent(mainActivity, VolumeSettings.class));
    mainActivity.loadAd();
	}
}
