/*
 * On click, marks the fragment's answer as revealed with answerState 1 and redraws it, which locks
 * the options and shows the script.
 */
package en.kepham.english.toeic.part5;

import android.view.View;

class ShowAnswerClickListener implements View.OnClickListener {
    final QuestionFragment fragment;


    ShowAnswerClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.answerState = 1;
        fragment.refreshAnswerState();
    }
}
