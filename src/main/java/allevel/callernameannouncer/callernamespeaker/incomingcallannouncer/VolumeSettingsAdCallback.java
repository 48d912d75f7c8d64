package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import com.google.android.gms.ads.a_2;

class VolumeSettingsAdCallback extends a_2 {
  final VolumeSettings volumeSettings;
  
  VolumeSettingsAdCallback(VolumeSettings settings) {
    volumeSettings = settings;
  }
  
  /**
   * Forwards c() to VolumeSettings.loadAd, the same as MainAdCallback.
   */
  @Override
  public void c() {
    volumeSettings.loadAd();
  }
}
