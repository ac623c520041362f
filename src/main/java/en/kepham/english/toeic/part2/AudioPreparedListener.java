package en.kepham.english.toeic.part2;

import android.media.MediaPlayer;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final Lesson2Activity activity;

    AudioPreparedListener(Lesson2Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs once the player is prepared. It records and shows the duration, marks the player ready,
     * then starts playback on a new thread.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.duration = activity.mediaPlayer.getDuration();
        activity.timeText.setText(activity.formatTime(activity.duration));
        activity.ready = true;
        activity.progressThread = new Thread(new ProgressThreadRunnable(this));
        activity.progressThread.start();
    }
}
