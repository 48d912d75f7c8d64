/*
 * Applies each seek-bar change to the ring stream volume and saves the same value under RingVolume
 * in the app's shared prefs file.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.widget.SeekBar;

class RingVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
  final VolumeSettings volumeSettings;
  final AudioManager audioManager;
  
  RingVolumeSeekListener(VolumeSettings settings, AudioManager manager) {
    volumeSettings = settings;
    audioManager = manager;
  }
  
	  @Override
	  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	  // Progress is used as the volume index unchanged, and flags 0 shows no system volume UI.
	  // fromUser is not checked, so programmatic setProgress calls are also applied and saved.
	  audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);

		SharedPreferences.Editor editor = volumeSettings.getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE).edit();		
		editor.putInt("RingVolume", progress);			
		editor.commit();		 		
	}
	

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	 		
	}
	

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	 		
	}
	
}
