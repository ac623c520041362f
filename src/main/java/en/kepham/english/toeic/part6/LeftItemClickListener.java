/*
 * Reports the bound left-hand exam to the adapter's listener as a zero-based position, its number
 * minus one, so exam 3 becomes position 2.
 */
package en.kepham.english.toeic.part6;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class LeftItemClickListener implements View.OnClickListener {
	final ExamMenuAdapter adapter;
	final ExamItem item;

	LeftItemClickListener(ExamMenuAdapter adapter, ExamItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(final View v) {
		adapter.listener.onExamSelected(item.getNumber() - 1);
	}
}
