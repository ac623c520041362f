/*
 * Runnable that refreshes the playback progress of the activity it holds by calling
 * updateProgress.
 */
package en.kepham.english.toeic.part3;

class ProgressUpdater implements Runnable{
    final Lesson3Activity activity;

    ProgressUpdater(Lesson3Activity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        activity.updateProgress();
    }
}
