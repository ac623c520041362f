/*
 * Handles media player errors by returning false, which under MediaPlayer's contract marks the
 * error as unhandled, so the completion listener runs next.
 */
package en.kepham.english.toeic.part2;

import android.media.MediaPlayer;

class AudioErrorListener implements MediaPlayer.OnErrorListener {
    final Lesson2Activity activity;

    AudioErrorListener(Lesson2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
