package en.kepham.english.toeic.part2;

/**
 * Wraps updateProgress so it can be posted to a thread or handler.
 */
class StopPlaybackRunnable implements Runnable {
    final Lesson2Activity activity;

    StopPlaybackRunnable(Lesson2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateProgress();
    }
}
