package en.kepham.english.toeic.part4;

/**
 * Runs the activity's progress update, for callers that need a Runnable.
 */
class ProgressUpdateRunnable2 implements Runnable {
    final Lesson4Activity holder;

    ProgressUpdateRunnable2(Lesson4Activity act) {
        holder = act;
    }

    @Override
    public void run() {
        holder.updateProgress();
    }
}
