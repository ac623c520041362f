/*
 * On click, asks the fragment's listener to show the activity banner and removes the fragment's
 * own ad container in its place.
 */
package en.kepham.english.toeic.main;

import android.view.View;

class PanelCloseClickListener implements View.OnClickListener {

    final SelectLessonFragment fragment;

    PanelCloseClickListener(SelectLessonFragment selectLessonFragment) {
        fragment = selectLessonFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.setAdVisible(true);
        fragment.adContainer.setVisibility(View.GONE);
    }
}
