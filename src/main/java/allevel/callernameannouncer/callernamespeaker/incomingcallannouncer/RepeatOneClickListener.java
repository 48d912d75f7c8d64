package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

/**
 * Class that is called when the user clicks on the "Repeat Once"
 * option in the Announcer Settings view screen
 */
class RepeatOneClickListener implements View.OnClickListener {
    final AnnouncerSettings settings;
    final RadioButton button;

    /**
     * Initialize member variables
     */
    RepeatOneClickListener(AnnouncerSettings theSettings, RadioButton theButton) {
        settings = theSettings;
        button = theButton;
    }

    /**
     * Stores 1 in "Repeat". repeatCount starts at 1, so the test 1 < 1 fails and the caller is
     * announced only once.
     */
    @Override
    public void onClick(View v) {
        SharedPreferences repeatPart = settings.getSharedPreferences("CallerNameAnnouncerPrefsFile", Context.MODE_PRIVATE);
        // It writes only when the value changes, and the button ends checked either way. commit
        // finishes the write before returning.
        if (repeatPart.getInt("Repeat", 0) != 1) {
            SharedPreferences.Editor repeatEditor = repeatPart.edit();
            repeatEditor.putInt("Repeat", 1);
            repeatEditor.commit();
            button.setChecked(true);
        } else {
            button.setChecked(true);
        }
    }
}
