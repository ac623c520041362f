/*
 * Starts the activity's MediaPlayer off the UI thread, then posts PlaybackStartedTask to the UI
 * thread so that all view updates happen there.
 */
package en.kepham.english.toeic.part1;

class PlaybackRunnable implements Runnable {
    final PlaybackPreparedListener preparedListener;

    PlaybackRunnable(PlaybackPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }
    @Override
    public void run() {
        preparedListener.activity.mediaPlayer.start();
        preparedListener.activity.runOnUiThread(new PlaybackStartedTask(this));
    }
}
