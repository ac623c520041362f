package en.kepham.english.toeic.part1;

/**
 * Runs on a worker thread after an answer: a short pause so the pick stays visible, then
 * NextPageTask moves the pager on the UI thread.
 */
class LessonPageTask implements Runnable {
    final Lesson1Activity activity;

    LessonPageTask(Lesson1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            return;
        }
        activity.runOnUiThread(new NextPageTask(this));
    }
}
