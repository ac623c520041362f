/*
 * Opens the second exam of a menu row as a zero-based index; it does nothing when the row had no
 * second exam and item is null.
 */
package en.kepham.english.toeic.part3;

import android.view.View;
import android.view.View.OnClickListener;

import en.kepham.english.toeic.models.ExamItem;

class SecondExamClickListener implements OnClickListener {
	final ExamMenuAdapter menuAdapter;
	final ExamItem item;

	SecondExamClickListener(ExamMenuAdapter adapter, ExamItem item) {
		menuAdapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item != null) {
			menuAdapter.listener.onExamSelected(item.getExamNumber() - 1);
		}
	}
}
