package en.kepham.english.toeic.part2;

class ProgressThreadRunnable implements Runnable {
    final AudioPreparedListener listener;

    ProgressThreadRunnable(AudioPreparedListener preparedListener) {
        listener = preparedListener;
    }

    @Override
    public void run() {
        // start() does not block, so the controls are shown as playing right after.
        listener.activity.mediaPlayer.start();
        listener.activity.runOnUiThread(new PlaybackEndRunnable(this));
    }
}
