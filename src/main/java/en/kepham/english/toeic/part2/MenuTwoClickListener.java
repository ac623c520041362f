/*
 * Handles a row's second slot like the first. When the row holds only one lesson, the adapter
 * passes a null item and a click does nothing.
 */
package en.kepham.english.toeic.part2;

import android.view.View;

import en.kepham.english.toeic.models.ExamItem;

class MenuTwoClickListener implements View.OnClickListener {
    final MenuAdapter adapter;
    final ExamItem item;

    MenuTwoClickListener(MenuAdapter menuAdapter, ExamItem lessonItem) {
        adapter = menuAdapter;
        item = lessonItem;
    }

    @Override
    public void onClick(View view) {
        if (item != null) {
            adapter.listener.onExamSelected(item.getNumber() - 1);
        }
    }
}
