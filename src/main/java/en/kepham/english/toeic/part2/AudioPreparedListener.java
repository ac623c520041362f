package en.kepham.english.toeic.part2;

import android.media.MediaPlayer;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final Lesson2Activity activity;

    AudioPreparedListener(Lesson2Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs once the player is prepared. It records and shows the duration, marks the clip prepared,
     * then starts playback on a new thread.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.durationMs = activity.mediaPlayer.getDuration();
        activity.totalTimeText.setText(activity.formatTime(activity.durationMs));
        activity.started = true;
        activity.playThread = new Thread(new Lesson2PlaybackStartRunnable(this));
        activity.playThread.start();
    }
}
