package en.kepham.english.toeic.part2;

class Lesson2PlaybackStartRunnable implements Runnable {
    final AudioPreparedListener listener;

    Lesson2PlaybackStartRunnable(AudioPreparedListener preparedListener) {
        listener = preparedListener;
    }

    @Override
    public void run() {
        // start() does not block, so the controls are shown as playing right after.
        listener.activity.mediaPlayer.start();
        listener.activity.runOnUiThread(new Lesson2PlaybackUiRunnable(this));
    }
}
