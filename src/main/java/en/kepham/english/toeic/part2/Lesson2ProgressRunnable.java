package en.kepham.english.toeic.part2;

/**
 * Wraps updateProgress so it can be posted to a thread or handler.
 */
class Lesson2ProgressRunnable implements Runnable {
    final Lesson2Activity activity;

    Lesson2ProgressRunnable(Lesson2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateProgress();
    }
}
