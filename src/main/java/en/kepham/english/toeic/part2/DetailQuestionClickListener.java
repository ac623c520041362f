/*
 * Passes a click on its view on to handlePlayClick of the DetailQuestionP2 instance given at
 * construction.
 */
package en.kepham.english.toeic.part2;

import android.view.View;

class DetailQuestionClickListener implements View.OnClickListener {
    final DetailQuestionP2 question;

    DetailQuestionClickListener(DetailQuestionP2 p) {
        question = p;
    }

    @Override
    public void onClick(View view) {
        question.handlePlayClick();
    }
}
