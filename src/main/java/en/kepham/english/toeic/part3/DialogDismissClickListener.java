package en.kepham.english.toeic.part3;

import android.view.View;
import android.view.View.OnClickListener;

import com.sheet.dialog.DialogBuilder;

/**
 * Closes the dialog it was built with; nothing else changes on click.
 */
class DialogDismissClickListener implements OnClickListener {
	final TitleFragment titleFragment;
	final DialogBuilder dialog;

	DialogDismissClickListener(TitleFragment fragment, DialogBuilder ue) {
		titleFragment = fragment;
		dialog = ue;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
