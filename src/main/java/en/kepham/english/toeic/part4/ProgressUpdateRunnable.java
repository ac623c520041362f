/*
 * Calls the detail screen's updateProgress each time a handler runs it.
 */
package en.kepham.english.toeic.part4;

class ProgressUpdateRunnable implements Runnable {
	final DetailQuestionP4 detail;
	ProgressUpdateRunnable(DetailQuestionP4 detail) {
		this.detail = detail;
	}
	@Override
	public void run() {
		detail.updateProgress();
	}
}
