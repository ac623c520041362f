package en.kepham.english.toeic.part4;

/**
 * Runs the activity's progress update, for callers that need a Runnable.
 */
class LessonProgressUpdateRunnable implements Runnable {
    final Lesson4Activity holder;

    LessonProgressUpdateRunnable(Lesson4Activity act) {
        holder = act;
    }

    @Override
    public void run() {
        holder.updateProgress();
    }
}
