/*
 * Stores a Delay value of 2 for the two-second option. TTSCaller converts 2 into 2000 ms of
 * silence queued before each repeat, and AnnouncerSettings maps 2 back to this button when the
 * screen opens.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

/**
 * Triggered when the user clicks on the
 * "two seconds delay" option on the settings view
 */
class DelayTwoClickListener implements View.OnClickListener {
    final AnnouncerSettings settings;
    final RadioButton button;

    /**
     * Initialize member variables
     */
    DelayTwoClickListener(AnnouncerSettings theSettings, RadioButton theButton) {
        settings = theSettings;
        button = theButton;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences delay = settings.getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
        // The preference file is written only on a change, while the button is re-checked on every
        // click.
        if (delay.getInt("Delay", 0) != 2) {
            SharedPreferences.Editor delayEditor = delay.edit();
            delayEditor.putInt("Delay", 2);
            delayEditor.commit();
            button.setChecked(true);
        } else {
            button.setChecked(true);
        }
    }
}
