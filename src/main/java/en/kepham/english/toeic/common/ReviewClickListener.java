/*
 * Handles the review row: it cancels the shared rating dialog, then calls openMarketPage, which
 * sets rateclicked and opens the store page. Exceptions, such as no app being able to handle the
 * market link, are caught and printed.
 */
package en.kepham.english.toeic.common;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.view.View;

final class ReviewClickListener implements View.OnClickListener {
	final Context context;

	final Editor editor;

	ReviewClickListener(Context context, Editor editor) {
		this.context = context;
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		try {
			RateDialog.dialog.cancel();
			RateDialog.openMarketPage(context, editor);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
