/*
 * Stores a Repeat value of 0 when the continuous option is clicked. TTSCaller treats 0 as a signal
 * to announce again after every completed utterance until the service is stopped, and
 * AnnouncerSettings checks this button when it reads 0.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

/**
 * Triggered when the user clicks on the
 * "repeat continuously" option on the Announcer Settings view
 */
class RepeatContinuouslyClickListener implements View.OnClickListener {
    final AnnouncerSettings settings;
    final RadioButton button;

    /**
     * Initialize member variables
     */
    RepeatContinuouslyClickListener(AnnouncerSettings theSettings, RadioButton theButton) {
        settings = theSettings;
        button = theButton;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences repeatPart = settings.getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
        // The write and commit happen only when another repeat value is stored, while the button
        // is checked either way.
        if (repeatPart.getInt("Repeat", 0) != 0) {
            SharedPreferences.Editor repeatEditor = repeatPart.edit();
            repeatEditor.putInt("Repeat", 0);
            repeatEditor.commit();
            button.setChecked(true);
        } else {
            button.setChecked(true);
        }
    }
}
