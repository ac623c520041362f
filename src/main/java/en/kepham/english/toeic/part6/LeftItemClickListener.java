package en.kepham.english.toeic.part6;

import android.view.View;

import en.kepham.english.toeic.menu.ExamItem2;

class LeftItemClickListener implements View.OnClickListener {
	final ExamMenuAdapter adapter;
	final ExamItem2 item;

	LeftItemClickListener(ExamMenuAdapter adapter, ExamItem2 item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(final View v) {
		// Exam numbers start at 1, so exam 1 opens menu position 0.
		adapter.listener.onItemClick(item.getNumber() - 1);
	}
}
