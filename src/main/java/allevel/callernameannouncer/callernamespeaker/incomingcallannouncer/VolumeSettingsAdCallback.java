/*
 * Lets VolumeSettings request a fresh ad each time the current one is closed, by holding the
 * activity and calling back into it.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import com.google.android.gms.ads.AdListener;

class VolumeSettingsAdCallback extends AdListener {
  final VolumeSettings volumeSettings;
  
  VolumeSettingsAdCallback(VolumeSettings settings) {
    volumeSettings = settings;
  }
  
  /**
   * Forwards onAdClosed() to VolumeSettings.loadAd, the same as MainAdCallback.
   */
  @Override
  public void onAdClosed() {
    volumeSettings.loadAd();
  }
}
