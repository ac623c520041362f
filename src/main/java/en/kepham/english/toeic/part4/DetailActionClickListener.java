/*
 * Calls togglePlayback on the DetailQuestionP4 it was built with, once for every click on its
 * view.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

class DetailActionClickListener implements View.OnClickListener {

    final DetailQuestionP4 detail;

    DetailActionClickListener(DetailQuestionP4 detailQuestionP4) {
        this.detail = detailQuestionP4;
    }

    @Override
    public void onClick(View v) {
        this.detail.togglePlayback();
    }
}
