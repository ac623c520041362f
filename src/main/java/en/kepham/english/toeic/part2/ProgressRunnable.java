/*
 * Calls the owner's updateProgress each time it runs, so it can be posted to a Handler.
 */
package en.kepham.english.toeic.part2;

class ProgressRunnable implements Runnable {
  final DetailQuestionP2 owner;

  ProgressRunnable(DetailQuestionP2 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.updateProgress();
  }
}
