package en.kepham.english.toeic.part2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.models.ExamItem;

/**
 * Opens the lesson for a tapped list row.
 */
class LessonMenuItemClickListener implements AdapterView.OnItemClickListener {
    final LessonListFragment fragment;

    LessonMenuItemClickListener(LessonListFragment lessonListFragment) {
        fragment = lessonListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only positions 0..9 open a lesson; later rows show a toast. The list position also
        // serves as the index into items and as the saved last lesson.
        if (position < 10) {
            AppUtils.config.setInt(AppConstants.LAST_LESSON_KEY, position);
            ExamItem item = fragment.items.get(position);
            Intent intent = new Intent(fragment.getActivity(), Lesson2Activity.class);
            intent.putExtra("ItemMenu", item);
            // Request code 2 is the code onActivityResult refreshes on.
            fragment.startActivityForResult(intent, 2);
            fragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        } else {
            AppUtils.showToast((Context) fragment.getActivity(), HKApplication.getContext().getString(R.string.lesson_update));
        }
    }
}
