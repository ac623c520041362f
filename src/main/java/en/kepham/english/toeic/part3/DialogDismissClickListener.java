/*
 * Dismisses the DialogPlus it was given on any click; TitleFragment wires it to the close icon of
 * the sheet shown for a disabled exam.
 */
package en.kepham.english.toeic.part3;

import android.view.View;
import android.view.View.OnClickListener;

import com.orhanobut.dialogplus.DialogPlus;

class DialogDismissClickListener implements OnClickListener {
	final TitleFragment titleFragment;
	final DialogPlus dialog;

	DialogDismissClickListener(TitleFragment fragment, DialogPlus dialog) {
		titleFragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
