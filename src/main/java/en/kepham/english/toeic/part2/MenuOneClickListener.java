/*
 * Opens the lesson in a row's first slot by passing its number minus one, the position
 * onExamSelected reads from the fragment's items, to the adapter's listener.
 */
package en.kepham.english.toeic.part2;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class MenuOneClickListener implements View.OnClickListener {
    final MenuAdapter adapter;
    final ExamItem item;

    MenuOneClickListener(MenuAdapter menuAdapter, ExamItem lessonItem) {
        adapter = menuAdapter;
        item = lessonItem;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onExamSelected(item.getNumber() - 1);
    }
}
