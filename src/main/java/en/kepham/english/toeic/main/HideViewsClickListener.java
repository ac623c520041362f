/*
 * Click handler that hides both the lesson fragment's ad container and its close button, using
 * GONE so neither keeps its layout space.
 */
package en.kepham.english.toeic.main;

import android.view.View;

class HideViewsClickListener implements View.OnClickListener {
    final SelectLessonFragment fragment;

    HideViewsClickListener(SelectLessonFragment selectLessonFragment)
    {
        fragment = selectLessonFragment;
    }

    @Override
    public void onClick(View v) {

        fragment.adContainer.setVisibility(View.GONE);
        fragment.closeAdButton.setVisibility(View.GONE);
    }
}
