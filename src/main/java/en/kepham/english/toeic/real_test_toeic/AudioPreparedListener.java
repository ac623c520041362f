/*
 * Once a track is prepared, stores its length, shows it as the total time and starts playback on a
 * new thread.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.media.MediaPlayer;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    RealToeicTestActivity activity;

    AudioPreparedListener(RealToeicTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.durationMs = activity.mediaPlayer.getDuration();
        activity.totalTimeText.setText(activity.formatTime(activity.durationMs));
        activity.resumeOnStart = true;
        // Each prepared track gets its own thread, which starts the player and then hands the view
        // updates to the UI thread.
        activity.timerThread = new Thread(new PlaybackThreadRunnable(this));
        activity.timerThread.start();
    }
}
