/*
 * Reports a submit tap to the fragment's ExamListener as onExamSelected(0). setListener must have
 * been called before the tap.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final QuestionFragmentP4 fragment;

    SubmitClickListener(QuestionFragmentP4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mListener.onExamSelected(0);
    }
}
