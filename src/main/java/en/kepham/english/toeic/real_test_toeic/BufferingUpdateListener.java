/*
 * Mirrors how much of the stream has buffered onto the seek bar.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

    RealToeicTestActivity activity;
    BufferingUpdateListener(RealToeicTestActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent runs from 0 to 100 and fills the bar's secondary track.
        activity.seekBar.setSecondaryProgress(percent);
    }
}
