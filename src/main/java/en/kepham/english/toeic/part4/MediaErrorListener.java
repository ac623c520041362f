/*
 * Returns false for every media player error, which tells MediaPlayer the error was not handled,
 * so the completion listener gets called.
 */
package en.kepham.english.toeic.part4;

import android.media.MediaPlayer;

class MediaErrorListener implements MediaPlayer.OnErrorListener {

    final Lesson4Activity activity;

    MediaErrorListener(Lesson4Activity lesson4Activity) {
        this.activity = lesson4Activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
