/*
 * Lesson1Activity.updateProgress posts this one second ahead, and it calls updateProgress again,
 * forming the once-a-second refresh loop.
 */
package en.kepham.english.toeic.part1;

class ProgressUpdater implements  Runnable{
    final  Lesson1Activity activity;

    ProgressUpdater(Lesson1Activity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.updateProgress();
    }
}
