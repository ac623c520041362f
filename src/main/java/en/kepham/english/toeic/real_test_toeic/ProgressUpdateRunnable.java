package en.kepham.english.toeic.real_test_toeic;

/**
 * Each run performs a single progress update; updateProgress posts the next run a second later.
 */
class ProgressUpdateRunnable implements Runnable {

	final RealToeicTestActivity activity;

	ProgressUpdateRunnable(RealToeicTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateProgress();
	}

}
