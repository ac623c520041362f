package en.kepham.english.toeic.part7;

import android.view.View;

class ResetPagerClickListener implements android.view.View.OnClickListener {
    final QuestionFragment fragment;

    ResetPagerClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Submit sends the pager back to its first item, index 0.
        fragment.pager.onExamSelected(0);

    }
}
