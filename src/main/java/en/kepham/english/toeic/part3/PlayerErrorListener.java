/*
 * Reports every MediaPlayer error as unhandled by returning false. Under MediaPlayer's contract,
 * the player then calls its completion listener, if one is set.
 */
package en.kepham.english.toeic.part3;

import android.media.MediaPlayer;

// Leaves playback errors unhandled
class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final DetailQuestionP3 owner;

    PlayerErrorListener(DetailQuestionP3 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
