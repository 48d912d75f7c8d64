/*
 * Stores a Delay value of 0, the same value AnnouncerSettings seeds on first run and reads when
 * the key is absent. TTSCaller then queues a zero-length silence between repeats, so each
 * announcement follows the previous one directly.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

/**
 * Triggered when the user clicks on the
 * "no delay" option on the settings view
 */
class DelayZeroClickListener implements View.OnClickListener {
    final AnnouncerSettings settings;
    final RadioButton button;

    /**
     * Initialize member variables
     */
    DelayZeroClickListener(AnnouncerSettings theSettings, RadioButton theButton) {
        settings = theSettings;
        button = theButton;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences delay = settings.getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
        // The value is committed only when a different delay is stored; in either case the button
        // ends up checked.
        if (delay.getInt("Delay", 0) != 0) {
            SharedPreferences.Editor delayEditor = delay.edit();
            delayEditor.putInt("Delay", 0);
            delayEditor.commit();
            button.setChecked(true);
        } else {
            button.setChecked(true);
        }
    }
}
