/*
 * Stores a Repeat value of 2 for the two-times option. TTSCaller's counter starts at 1, and 1 < 2
 * allows exactly one repeat, so the caller is announced twice; AnnouncerSettings checks this
 * button when it reads 2.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

/**
 * Triggered when the user clicks on the
 * "repeat 2 times" option on the settings view
 */
class RepeatTwoClickListener implements View.OnClickListener {
    final AnnouncerSettings settings;
    final RadioButton button;

    /**
     * Initialize member variables
     */
    RepeatTwoClickListener(AnnouncerSettings theSettings, RadioButton theButton) {
        settings = theSettings;
        button = theButton;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences repeatPart = settings.getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
        // The file is written only when the stored value differs, and the button is checked in
        // both branches.
        if (repeatPart.getInt("Repeat", 0) != 2) {
            SharedPreferences.Editor repeatEditor = repeatPart.edit();
            repeatEditor.putInt("Repeat", 2);
            repeatEditor.commit();
            button.setChecked(true);
        } else {
            button.setChecked(true);
        }
    }
}
