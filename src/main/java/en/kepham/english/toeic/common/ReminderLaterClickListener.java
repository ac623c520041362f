/*
 * Handles the remind-later row: it cancels the rating dialog and, when an editor is present, saves
 * the current time under date_reminder_pressed, the same key the Facebook row writes. Exceptions
 * are printed.
 */
package en.kepham.english.toeic.common;

import android.content.SharedPreferences.Editor;
import android.view.View;

final class ReminderLaterClickListener implements View.OnClickListener {
	final Editor editor;

	ReminderLaterClickListener(Editor editor) {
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
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
