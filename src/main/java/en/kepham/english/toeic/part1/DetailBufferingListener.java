/*
 * Copies the player's buffering percentage onto the DeltailQuestion seek bar's secondary progress,
 * so the bar shows how much of the stream has loaded.
 */
package en.kepham.english.toeic.part1;

import android.media.MediaPlayer;

class DetailBufferingListener   implements  MediaPlayer.OnBufferingUpdateListener {
    final DeltailQuestion owner;
    DetailBufferingListener(DeltailQuestion owner){
        this.owner = owner;
    }
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        owner.seekBar.setSecondaryProgress(percent);
    }
}
