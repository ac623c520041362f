/*
 * Relays a tap to the question fragment's listener with a fixed index of 0.
 */
package en.kepham.english.toeic.part7;

import android.view.View;

class SubmitClickListener implements android.view.View.OnClickListener {
    /**
     * Read on each tap, so whatever listener the fragment holds at that moment is called.
     */
    final QuestionFragment fragment;

    SubmitClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Submits the exam; Lesson7Activity.onExamSelected ignores the index.
        fragment.listener.onExamSelected(0);

    }
}
