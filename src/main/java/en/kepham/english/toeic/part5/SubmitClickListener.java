package en.kepham.english.toeic.part5;

import android.view.View;

/**
 * Submitting hands off to the exam listener. The listener must have been set, or this click
 * throws.
 */
class SubmitClickListener implements View.OnClickListener {
    final QuestionFragment fragment;

    SubmitClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The stage argument is not read by Lession5Activity.onExamSelected.
        fragment.listener.onExamSelected(0);
    }
}
