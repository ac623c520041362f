/*
 * Moves the activity's pager one page forward from whichever page is current.
 */
package en.kepham.english.toeic.part2;

class NextPageRunnable implements Runnable {
  final AutoAdvanceRunnable task;

  NextPageRunnable(AutoAdvanceRunnable task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.activity.viewPager.setCurrentItem(task.activity.viewPager
        .getCurrentItem() + 1);
  }
}
