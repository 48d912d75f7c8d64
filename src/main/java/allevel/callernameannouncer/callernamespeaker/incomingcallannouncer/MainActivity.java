/*
 * Runs the home screen. It loads a banner ad and an interstitial ad, seeds the enabled switch on
 * first launch, and shows the stored switch state through the checkbox's checked state and its on
 * or off background. The CheckBox boolean in CallerNameAnnouncerPrefsFile is the switch TTSCaller
 * checks before announcing and VolumeSettings checks before raising the media volume. The three
 * buttons and the checkbox are handed to listener objects built with this activity. Back press
 * opens a rating dialog instead of leaving directly.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

    InterstitialAd interstitialAd;
    /**
     * Builds a new default ad request on each call; onCreate first calls it right after the ad
     * unit is set.
     */
    final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity stays open unless the user picks
        // Quit. The dialog is cancelable, so dismissing it also keeps the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate Us");
        builder.setMessage("Share Your Experience on Google Play Store").setCancelable(true)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {


                    public void onClick(DialogInterface dialog, int id) {
                        // Opens this app's own store page by building a market URI from the
                        // runtime package name.
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="
                                        + getPackageName()));
                        startActivity(marketIntent);
                    }
                }).setNeutralButton("Quit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setNegativeButton("More Apps", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(marketIntent);
            }
        });

        builder.create().show();


    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button buttonClose = (Button) findViewById(R.id.btnSettings);
        Button buttonVolume = (Button) findViewById(R.id.btnVolume);
        Button btnAnnouncerSettings = (Button) findViewById(R.id.AnnouncerbtnSettings);
        CheckBox checkbox = (CheckBox) findViewById(R.id.checkBox);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        loadAd();
        interstitialAd.setAdListener(new MainAdCallback(this));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        SharedPreferences prefs = getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
        // The firstTime flag is shared with AnnouncerSettings through the same file, so this block
        // runs only if neither screen has run before, and the switch then starts enabled.
        if (!prefs.getBoolean("firstTime", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstTime", true);
            editor.commit(); // first time the App will Run

            SharedPreferences checkboxpart = getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor checkboxparteditor = checkboxpart.edit();
            checkboxparteditor.putBoolean("CheckBox", true);
            checkboxparteditor.commit();
            checkbox.setChecked(true);
            checkbox.setBackgroundResource(R.drawable.on); // set the icon
            // to on because by
            // default our app is
            // on initially
        }

        // to save the state of check box even if the app restarts
        SharedPreferences getCheckboxStatePrefs = getSharedPreferences(
                "CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
        // An absent key reads as true, matching the default that TTSCaller and VolumeSettings use,
        // so the announcer counts as on until false is written.
        if (getCheckboxStatePrefs.getBoolean("CheckBox", true)) {
            checkbox.setBackgroundResource(R.drawable.on); // set the icon to
            // on
            checkbox.setChecked(true);
        } else {
            checkbox.setBackgroundResource(R.drawable.off);// set the icon to
            // off
            checkbox.setChecked(false);
        }

        checkbox.setOnClickListener(new CheckBoxToggleListener(this, checkbox));

        buttonClose.setOnClickListener(new OpenSettingsListener(this));

        buttonVolume.setOnClickListener(new OpenVolumeSettingsListener(this));

        btnAnnouncerSettings.setOnClickListener(new OpenAnnouncerSettingsListener(this));
    }
}
