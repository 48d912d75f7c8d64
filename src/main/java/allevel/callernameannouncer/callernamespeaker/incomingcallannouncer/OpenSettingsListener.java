/*
 * Each click builds and shows a fresh, cancelable dialog. Its three buttons each get their own
 * listener, and all three are handed the same activity that this listener holds.
 */
package allevel.callernameannouncer.callernamespeaker.incomingcallannouncer;

import android.app.AlertDialog;
import android.view.View;

/**
 * Listener of the main screen's close button: a dialog that offers to rate the app, to leave, or
 * to see the maker's other apps.
 */
class OpenSettingsListener implements View.OnClickListener {
  final MainActivity mainActivity;

  OpenSettingsListener(MainActivity activity) {
    mainActivity = activity;
  }

	@Override
	public void onClick(View v) {
		// The activity serves as the dialog's context, so the dialog belongs to that screen's
		// window.
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
		builder.setTitle("Exit");
		builder.setMessage("Rate this app before you go?").setCancelable(true)
				.setPositiveButton("Rate", new RateAppListener(mainActivity))
				.setNeutralButton("Exit", new ExitClickListener(mainActivity))
				.setNegativeButton("More Apps", new OpenDeveloperAppsListener(mainActivity));
		builder.create().show();
	}
}
