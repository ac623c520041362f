/*
 * Copies the MediaPlayer buffering percent, 0 to 100, onto the seek bar's secondary progress, so
 * the buffered portion shows behind the played portion.
 */
package en.kepham.english.toeic.part1;

import android.media.MediaPlayer;

class PlaybackBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final Lesson1Activity activity;

    PlaybackBufferingListener(Lesson1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        activity.seekBar.setSecondaryProgress(percent);
    }
}
