/*
 * Background half of starting playback: starts the player off the UI thread, then posts
 * PlaybackStartRunnable for the view changes.
 */
package en.kepham.english.toeic.real_test_toeic;

class PlaybackThreadRunnable implements Runnable {
    @Override
    public void run() {
        preparedListener.activity.mediaPlayer.start();
        // Views may only be changed on the UI thread.
        preparedListener.activity.runOnUiThread(new PlaybackStartRunnable(this));
    }

    AudioPreparedListener preparedListener;

    PlaybackThreadRunnable(AudioPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }
}
