package en.kepham.english.toeic.part3;

// Runs in background Thread, starts playback, and schedules a new Runnable to update the UI
class StartPlaybackRunnable implements Runnable {
    final PlayerPreparedListener owner;

    StartPlaybackRunnable(PlayerPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // start runs on the background thread. View changes go through runOnUiThread, because
        // views may only change on the UI thread.
        owner.owner.mediaPlayer.start();
        owner.owner.runOnUiThread(new ResumeUiRunnable(this));
    }
}
