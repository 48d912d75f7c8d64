/*
 * Shows two seek bars tied to the ring stream and the music stream. Each bar is scaled to its
 * stream's maximum index, so progress maps directly to a volume level. When the CheckBox switch is
 * on, opening the screen raises the music stream to its maximum. Both setups run before the ad
 * code in onCreate; a banner and an interstitial are loaded, and the interstitial is shown on back
 * press.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressWarnings("deprecation")
public class VolumeSettings extends Activity {

    InterstitialAd interstitialAd;

    private void setupRingVolume() {
        // Any exception is printed and leaves this bar unconfigured. setupMediaVolume has its own
        // try block, so it still runs.
        try {
            SeekBar volumeControl = (SeekBar) findViewById(R.id.seekBarRing);
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            volumeControl.setMax(audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_RING));
            volumeControl.setProgress(audioManager
                    .getStreamVolume(AudioManager.STREAM_RING));
            volumeControl.setOnSeekBarChangeListener(new RingVolumeSeekListener(this, audioManager));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupMediaVolume() {
        try {
            SeekBar volumeControl = (SeekBar) findViewById(R.id.seekBarVolume);
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            volumeControl.setMax(audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC));

            SharedPreferences applicationSwitch = getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
            // The default of true matches the other readers of this key. With the switch on, the
            // music stream is set to its maximum on every open, and flags 0 means no system volume
            // panel appears.
            if (applicationSwitch.getBoolean("CheckBox", true)) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                volumeControl.setProgress(audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            } else {
                // With the switch off, the bar only mirrors the current music volume.
                volumeControl.setProgress(audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC));
            }
            volumeControl.setOnSeekBarChangeListener(new SpeechVolumeSeekListener(this, audioManager));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void onBackPressed() {
        // Shows the interstitial, then the default back handling closes the screen.
        interstitialAd.show();
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume_settings);

        setupRingVolume();
        setupMediaVolume();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        loadAd();
        interstitialAd.setAdListener(new VolumeSettingsAdCallback(this));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
}
