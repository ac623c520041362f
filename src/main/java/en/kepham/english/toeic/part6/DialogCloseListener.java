/*
 * Closes the dialog it was built with when its view is clicked; ExamMenuFragment attaches it to
 * the close icon of the locked-exam dialog.
 */
package en.kepham.english.toeic.part6;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class DialogCloseListener implements View.OnClickListener {
	final ExamMenuFragment fragment;
	final DialogPlus dialog;

	DialogCloseListener(final ExamMenuFragment fragment, final DialogPlus dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.dismiss();
	}
}
