package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that reloads the interstitial ad
 * of the AnnouncerSettings view
 */
class AnnouncerSettingsAdListener extends AdListener {
    final AnnouncerSettings settings;

    /**
     * Initialize member variables
     */
    AnnouncerSettingsAdListener(AnnouncerSettings theSettings) {
        settings = theSettings;
    }

    /**
     * Reloads through the owning screen, whose loadAd needs interstitialAd already set.
     */
    @Override
    public void onAdClosed() {
        settings.loadAd();
    }
}
