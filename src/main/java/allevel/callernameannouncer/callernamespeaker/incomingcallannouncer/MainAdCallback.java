package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards onAdClosed() to MainActivity.loadAd so the activity can request another ad.
 */
class MainAdCallback extends AdListener {
  final MainActivity mainActivity;
  
  MainAdCallback(MainActivity activity) {
    mainActivity = activity;
  }
  
  @Override
  public void onAdClosed() {
    mainActivity.loadAd();
  }
}
