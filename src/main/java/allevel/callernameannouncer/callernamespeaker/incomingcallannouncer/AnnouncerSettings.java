/*
 * Shows the announcer settings screen, where two radio groups choose a delay from 0 to 4 and a
 * repeat count (0 for continuous, 1 to 4). These are stored as the Delay and Repeat integers in
 * CallerNameAnnouncerPrefsFile. onCreate seeds defaults on first run, checks the buttons that
 * match the stored values, and then attaches one click listener per button that writes that
 * button's value back. TTSCaller reads the same two keys during a call. An interstitial ad is
 * loaded on open, shown on back press, and reloaded by its listener after it is closed.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AnnouncerSettings extends Activity {
	/**
	 * Assigned in onCreate; both loadAd and onBackPressed dereference it.
	 */
	InterstitialAd interstitialAd;
	/**
	 * Called from onCreate and again by AnnouncerSettingsAdListener each time the interstitial is
	 * closed, so a new ad is requested for the next back press.
	 */
	final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Shows the interstitial first, then lets the default back handling finish the activity.
	 */
	public void onBackPressed() {
		interstitialAd.show();
		super.onBackPressed();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_announcer_settings);

		RadioButton rBtnNoDelay = (RadioButton) findViewById(R.id.no_delay);
		RadioButton rBtnOneSecDelay = (RadioButton) findViewById(R.id.one_sec_delay);
		RadioButton rBtnTwoSecDelay = (RadioButton) findViewById(R.id.two_sec_delay);
		RadioButton rBtnThreeSecDelay = (RadioButton) findViewById(R.id.three_sec_delay);
		RadioButton rBtnFourSecDelay = (RadioButton) findViewById(R.id.four_sec_delay);
		RadioButton rBtnRepeatContinuously = (RadioButton) findViewById(R.id.repeat_continuously);
		RadioButton rBtnRepeatOneTime = (RadioButton) findViewById(R.id.repeat_one_time);
		RadioButton rBtnRepeatTwoTimes = (RadioButton) findViewById(R.id.repeat_two_times);
		RadioButton rBtnRepeatThreeTimes = (RadioButton) findViewById(R.id.repeat_three_times);
		RadioButton rBtnRepeatFourTimes = (RadioButton) findViewById(R.id.repeat_four_times);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		loadAd();

		interstitialAd.setAdListener(new AnnouncerSettingsAdListener(this));
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		SharedPreferences prefs = getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
		// The firstTime key lives in the same file that MainActivity uses, so only whichever of
		// the two screens runs first enters this block. The reads below fall back to 0 when a key
		// is absent, which matches the values seeded here.
		if (!prefs.getBoolean("firstTime", false)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("firstTime", true);
			editor.commit(); // first time the App will Run

			SharedPreferences delay = getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
			SharedPreferences.Editor delayEditor = delay.edit();
			delayEditor.putInt("Delay", 0);
			delayEditor.commit();
			rBtnNoDelay.setChecked(true);

			SharedPreferences repeat = getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
			SharedPreferences.Editor repeatEditor = repeat.edit();
			repeatEditor.putInt("Repeat", 0);
			repeatEditor.commit();
			rBtnRepeatContinuously.setChecked(true);

		}

		// Each stored value checks at most one button, and a value outside 0 to 4 leaves the whole
		// delay group unchecked. For example, Delay 3 checks only the three-second button.
		SharedPreferences delay = getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
		if (delay.getInt("Delay", 0) == 0) {
			rBtnNoDelay.setChecked(true);
		}

		if (delay.getInt("Delay", 0) == 1) {
			rBtnOneSecDelay.setChecked(true);
		}

		if (delay.getInt("Delay", 0) == 2) {
			rBtnTwoSecDelay.setChecked(true);
		}

		if (delay.getInt("Delay", 0) == 3) {
			rBtnThreeSecDelay.setChecked(true);
		}

		if (delay.getInt("Delay", 0) == 4) {
			rBtnFourSecDelay.setChecked(true);
		}

		// Repeat uses the same mapping, where 0 selects the continuous option.
		SharedPreferences repeat = getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
		if (repeat.getInt("Repeat", 0) == 0) {
			rBtnRepeatContinuously.setChecked(true);
		}

		if (repeat.getInt("Repeat", 0) == 1) {
			rBtnRepeatOneTime.setChecked(true);
		}

		if (repeat.getInt("Repeat", 0) == 2) {
			rBtnRepeatTwoTimes.setChecked(true);
		}

		if (repeat.getInt("Repeat", 0) == 3) {
			rBtnRepeatThreeTimes.setChecked(true);
		}

		if (repeat.getInt("Repeat", 0) == 4) {
			rBtnRepeatFourTimes.setChecked(true);
		}

		// Each listener gets this activity for preferences access and its own button to re-check
		// after a click.
		rBtnNoDelay.setOnClickListener(new DelayZeroClickListener(this, rBtnNoDelay));

		rBtnOneSecDelay.setOnClickListener(new DelayOneClickListener(this, rBtnOneSecDelay));

		rBtnTwoSecDelay.setOnClickListener(new DelayTwoClickListener(this, rBtnTwoSecDelay));

		rBtnThreeSecDelay.setOnClickListener(new DelayThreeClickListener(this, rBtnThreeSecDelay));

		rBtnFourSecDelay.setOnClickListener(new DelayFourClickListener(this, rBtnFourSecDelay));

		rBtnRepeatContinuously.setOnClickListener(new RepeatContinuouslyClickListener(this,
				rBtnRepeatContinuously));

		rBtnRepeatOneTime.setOnClickListener(new RepeatOneClickListener(this, rBtnRepeatOneTime));

		rBtnRepeatTwoTimes.setOnClickListener(new RepeatTwoClickListener(this, rBtnRepeatTwoTimes));

		rBtnRepeatThreeTimes.setOnClickListener(new RepeatThreeClickListener(this, rBtnRepeatThreeTimes));

		rBtnRepeatFourTimes.setOnClickListener(new RepeatFourClickListener(this, rBtnRepeatFourTimes));

	}
}
