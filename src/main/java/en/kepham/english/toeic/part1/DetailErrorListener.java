/*
 * Error callback for a DeltailQuestion player that handles nothing; returning false lets
 * MediaPlayer go on to call its completion listener.
 */
package en.kepham.english.toeic.part1;

import android.media.MediaPlayer;

class DetailErrorListener implements MediaPlayer.OnErrorListener {
    final DeltailQuestion activity;

    DetailErrorListener(DeltailQuestion activity){
        this.activity = activity;
    }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
