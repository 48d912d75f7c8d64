/*
 * Flips a stored on/off flag each time its view is clicked, then shows the new state on the given
 * check box through its background image and checked mark. MainActivity.loadAd runs on every click
 * before the flag changes.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener {
  final MainActivity mainActivity;
  final CheckBox checkBox;
  
  CheckBoxToggleListener(MainActivity activity, CheckBox box) {
    mainActivity = activity;
    checkBox = box;
  }
  
	@Override
	public void onClick(View v) {
    SharedPreferences settings = mainActivity.getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
    mainActivity.loadAd();		
    // An absent key reads as true, so the first click on a fresh install stores false and shows
    // the off image.
    if (!settings.getBoolean("CheckBox", true)) {
      SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("CheckBox", true);
      editor.commit();
      checkBox.setBackgroundResource(R.drawable.on);
      checkBox.setChecked(true);
    } else {
      SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("CheckBox", false);
      editor.commit();
      checkBox.setBackgroundResource(R.drawable.off);
      checkBox.setChecked(false);
    }		
	}
}
