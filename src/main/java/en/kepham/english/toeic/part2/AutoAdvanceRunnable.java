package en.kepham.english.toeic.part2;

import android.os.SystemClock;

/**
 * Waits a moment after an answer so the chosen mark shows, then moves to the next page on the UI
 * thread.
 */
class AutoAdvanceRunnable implements Runnable {
    final Lesson2Activity activity;

    AutoAdvanceRunnable(Lesson2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SystemClock.sleep(1000);
        activity.runOnUiThread(new NextPageRunnable(this));
    }
}
