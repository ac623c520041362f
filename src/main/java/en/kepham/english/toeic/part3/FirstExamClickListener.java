/*
 * Sends the first exam of a menu row to the adapter's ExamListener, turning its 1-based exam
 * number into a zero-based index: exam 4 becomes 3.
 */
package en.kepham.english.toeic.part3;

import android.view.View;
import android.view.View.OnClickListener;

import en.kepham.english.toeic.models.ExamItem;

class FirstExamClickListener implements OnClickListener {
	final ExamMenuAdapter menuAdapter;
	final ExamItem item;

	FirstExamClickListener(ExamMenuAdapter adapter, ExamItem item) {
		menuAdapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		menuAdapter.listener.onExamSelected(item.getExamNumber() - 1);
	}
}
