/*
 * Sends taps on the play button to Lesson3Activity.togglePlayback, which starts, resumes or pauses
 * the current clip.
 */
package en.kepham.english.toeic.part3;

import android.view.View;

class PlayButtonListener implements View.OnClickListener {
    final Lesson3Activity activity;

    PlayButtonListener(Lesson3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePlayback();
    }
}
