/*
 * Handles taps on whole menu rows: the first ten rows open their first exam through TitleFragment,
 * and later rows only show a lesson-update toast.
 */
package en.kepham.english.toeic.part3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.ExamRow;

class MenuItemClickListener implements OnItemClickListener {
	final TitleFragment titleFragment;

	MenuItemClickListener(TitleFragment fragment) {
		titleFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows, not exams, are counted here; with the layout from buildRows, row 9 holds only the
		// exam at index 15, so the rows holding indices 16 to 19 get the toast.
		if (position < 10) {
			// The row's first exam opens through the menu's own rules (unlock, licence, last item).
			ExamItem examItem = ((ExamRow) parent.getItemAtPosition(position)).getItems().get(0);
			titleFragment.onExamSelected(examItem.getExamNumber() - 1);
		} else {
			AppUtils.showToast(titleFragment.getActivity(), HKApplication.getContext().getString(R.string.lesson_update)
					+ " ");
		}
	}
}
