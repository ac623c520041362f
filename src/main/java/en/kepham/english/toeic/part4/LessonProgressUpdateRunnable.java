/*
 * Calls Lesson4Activity.updateProgress each time it runs, so that update can be handed over as a
 * Runnable.
 */
package en.kepham.english.toeic.part4;

class LessonProgressUpdateRunnable implements Runnable {
    final Lesson4Activity activity;

    LessonProgressUpdateRunnable(Lesson4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateProgress();
    }
}
