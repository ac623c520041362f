/*
 * Starts the lesson's media player, then hands the playing-state view update to
 * ShowPlayingStateRunnable on the UI thread.
 */
package en.kepham.english.toeic.part3;

class LessonStartPlaybackRunnable implements Runnable{
    final MediaPreparedListener owner;

    LessonStartPlaybackRunnable(MediaPreparedListener owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        owner.activity.mediaPlayer.start();
        owner.activity.runOnUiThread(new ShowPlayingStateRunnable(this));
    }
}
