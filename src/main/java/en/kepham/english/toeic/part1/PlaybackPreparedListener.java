/*
 * Once the player is prepared, stores its duration, shows it as the total time and sets
 * pendingResume. It then starts playback on a new thread through PlaybackRunnable, which hands the
 * UI updates on to PlaybackStartedTask.
 */
package en.kepham.english.toeic.part1;

import android.media.MediaPlayer;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    final Lesson1Activity activity;

    PlaybackPreparedListener(Lesson1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.duration = activity.mediaPlayer.getDuration();
        activity.totalTimeText.setText(activity.formatTime(activity.duration));
        activity.pendingResume=true;
        activity.playbackThread = new Thread(new PlaybackRunnable(this));
        activity.playbackThread.start();

    }
}
