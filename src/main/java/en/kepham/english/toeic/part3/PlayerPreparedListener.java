package en.kepham.english.toeic.part3;

import android.media.MediaPlayer;

// Triggered when the MediaFile is ready for playback. Sets the total time display and starts a new Thread and Runnable to handle playback
class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final DetailQuestionP3 owner;

    PlayerPreparedListener(DetailQuestionP3 owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // getDuration is read here because it is valid only after prepare. Example: 95000 ms shows
        // "01:35". isPrepared is set before the thread starts.
        owner.duration = owner.mediaPlayer.getDuration();
        owner.totalTimeText.setText(owner.formatTime(owner.duration));
        owner.isPrepared = true;
        owner.timerThread = new Thread(new StartPlaybackRunnable(this));
        owner.timerThread.start();
    }
}
