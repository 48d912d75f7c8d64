/*
 * Stores a Delay value of 4 when the four-second option is clicked. TTSCaller turns this into 4000
 * ms of silence before each repeat of the announcement, and AnnouncerSettings checks this button
 * on its next open when it reads 4.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

/**
 * Triggered when the user clicks on the
 * "four seconds delay" option on the settings view
 */
class DelayFourClickListener implements View.OnClickListener {
    final AnnouncerSettings settings;
    final RadioButton button;

    /**
     * Initialize member variables
     */
    DelayFourClickListener(AnnouncerSettings theSettings, RadioButton theButton) {
        settings = theSettings;
        button = theButton;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences delay = settings.getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
        // The value is written and committed only when it changes; a click on the option already
        // stored just re-checks the button.
        if (delay.getInt("Delay", 0) != 4) {
            SharedPreferences.Editor delayEditor = delay.edit();
            delayEditor.putInt("Delay", 4);
            delayEditor.commit();
            button.setChecked(true);
        } else {
            button.setChecked(true);
        }
    }
}
