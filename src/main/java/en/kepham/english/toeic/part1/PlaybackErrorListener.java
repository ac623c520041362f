/*
 * Returns false for every error. By MediaPlayer's rules this marks the error as unhandled, so the
 * player then calls its OnCompletionListener.
 */
package en.kepham.english.toeic.part1;

import android.media.MediaPlayer;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    final Lesson1Activity activity;

    PlaybackErrorListener(Lesson1Activity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }
}
