package en.kepham.english.toeic.part2;

import android.view.View;
import android.widget.AdapterView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.ExamRow;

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
        // Only positions 0..9 open a lesson; later rows show a toast. A row holds one or two
        // lessons: its first one opens through the menu's own rules (unlock, licence, last lesson).
        if (position < 10) {
            ExamItem item = ((ExamRow) parent.getItemAtPosition(position)).getLessons().get(0);
            fragment.onExamSelected(item.getNumber() - 1);
        } else {
            AppUtils.showToast(fragment.getActivity(), HKApplication.getContext().getString(R.string.lesson_update));
        }
    }
}
