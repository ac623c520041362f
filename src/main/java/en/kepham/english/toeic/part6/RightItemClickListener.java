/*
 * Reports the right-hand exam as its number minus one; item is null for single-exam rows, where
 * clicks do nothing.
 */
package en.kepham.english.toeic.part6;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class RightItemClickListener implements View.OnClickListener {

	final ExamMenuAdapter adapter;
	final ExamItem item;

	RightItemClickListener(ExamMenuAdapter adapter, ExamItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(final View v) {
		if (item != null) {
			adapter.listener.onExamSelected(item.getNumber() - 1);
		}
	}
}
