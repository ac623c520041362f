package en.kepham.english.toeic.part4;

import android.media.MediaPlayer;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    final Lesson4Activity activity;

    MediaPreparedListener(Lesson4Activity lesson4Activity) {
        this.activity = lesson4Activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Duration is read only once the player is prepared. The playback thread starts only after
        // isPrepared is set to true.
        this.activity.duration = this.activity.mediaPlayer.getDuration();
        this.activity.totalTimeText.setText(this.activity.formatTime(this.activity.duration));
        this.activity.isPrepared = true;
        this.activity.playThread = new Thread(new PlaybackStartRunnable(this));
        this.activity.playThread.start();
    }
}
