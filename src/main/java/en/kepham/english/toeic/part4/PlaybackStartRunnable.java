/*
 * Starts the activity's media player, then posts ShowPlayButtonRunnable to the UI thread so the
 * controls change there.
 */
package en.kepham.english.toeic.part4;

class PlaybackStartRunnable implements Runnable {
    final MediaPreparedListener owner;


    PlaybackStartRunnable(MediaPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run () {
        owner.activity.mediaPlayer.start();
        owner.activity.runOnUiThread(new ShowPlayButtonRunnable(this));

    }
}
