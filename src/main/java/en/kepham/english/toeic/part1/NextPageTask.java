/*
 * Advances the ViewPager of the LessonPageTask's activity by one page; because it changes views,
 * it belongs on the UI thread.
 */
package en.kepham.english.toeic.part1;

class NextPageTask implements Runnable {
    final LessonPageTask task;

    NextPageTask(LessonPageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.viewPager.setCurrentItem(task.activity.viewPager.getCurrentItem() + 1);
    }
}
