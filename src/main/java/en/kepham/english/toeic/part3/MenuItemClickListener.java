package en.kepham.english.toeic.part3;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.models.ExamItem;

class MenuItemClickListener implements OnItemClickListener {
	final TitleFragment titleFragment;

	MenuItemClickListener(TitleFragment fragment) {
		titleFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the first ten rows open a lesson; any later row shows the update notice instead.
		if (position < 10) {
			// The position is stored as the last opened item before the lesson starts.
			AppUtils.config.putInt(AppConstants.LAST_ITEM_KEY, position);

			ExamItem examItem = titleFragment.exams.get(position);
			Intent intent = new Intent(titleFragment.getActivity(), Lesson3Activity.class);
			intent.putExtra("ItemMenu", examItem);
			// Request code 3 is the one TitleFragment.onActivityResult checks before reloading
			// scores.
			titleFragment.startActivityForResult(intent, 3);
			titleFragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
		} else {
			AppUtils.showToast(titleFragment.getActivity(), HKApplication.getContext().getString(R.string.lesson_update)
					+ " ");
		}
	}
}
