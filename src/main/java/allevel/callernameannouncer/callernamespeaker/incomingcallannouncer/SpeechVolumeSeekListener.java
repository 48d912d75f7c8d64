/*
 * Applies each seek-bar change to the music stream volume and saves the same value under
 * speechVolume, with a lowercase first letter, in the app's shared prefs file.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.widget.SeekBar;

class SpeechVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
  final VolumeSettings volumeSettings;
  final AudioManager audioManager;
  
  SpeechVolumeSeekListener(VolumeSettings settings, AudioManager manager) {
    volumeSettings = settings;
    audioManager = manager;
  }
  
	  @Override
	  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	  // Speech goes through the music stream. Progress is the volume index unchanged, flags 0
	  // shows no system UI, and fromUser is not checked, so programmatic setProgress calls also
	  // apply and save.
	  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

		SharedPreferences.Editor editor = volumeSettings.getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE).edit();		
		editor.putInt("speechVolume", progress);			
		editor.commit();		 		
	}
	

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	 		
	}
	

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	 		
	}
}
