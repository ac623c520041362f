/*
 * Handles the Facebook row of the rating dialog. It cancels the static RateDialog.dialog, saves
 * the current time under date_reminder_pressed when an editor is present, and shares through the
 * context that RateDialog stored, so showRateDialog must run first.
 */
package en.kepham.english.toeic.common;

import android.app.Activity;
import android.content.SharedPreferences.Editor;
import android.util.Log;
import android.view.View;

final class FacebookLikeClickListener implements View.OnClickListener {
	final Editor editor;

	FacebookLikeClickListener(Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		try {
			RateDialog.dialog.cancel();
			if(editor!=null)
			{
				editor.putLong("date_reminder_pressed", System.currentTimeMillis());
				editor.commit();
			}
			// The cast needs RateDialog.context to be an Activity; a failure here is caught and
			// logged.
			AppUtils.shareOnFacebook((Activity) RateDialog.context);
		} catch (Exception e) {
			Log.w("click_facebook", e.toString());
			e.printStackTrace();
		}

	}

}
