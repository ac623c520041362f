/*
 * Routes taps on the view it is attached to into the detail screen's playback toggle. It keeps no
 * state beyond that screen reference.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

class DetailPlayClickListener implements View.OnClickListener {

    final DetailQuestionP4 detail;

    DetailPlayClickListener(DetailQuestionP4 detailQuestionP4) {
        this.detail = detailQuestionP4;
    }

    @Override
    public void onClick(View v) {
        // Same action as DetailActionClickListener: each tap calls togglePlayback.
        this.detail.togglePlayback();
    }
}
