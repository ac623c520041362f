/*
 * Forwards a click on the play/pause view to Lesson1Activity.togglePlayback; the clicked view is
 * ignored.
 */
package en.kepham.english.toeic.part1;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final Lesson1Activity activity;

    PlayPauseClickListener(Lesson1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.togglePlayback();
    }
}
