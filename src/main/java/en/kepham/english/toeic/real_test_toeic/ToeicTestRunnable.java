package en.kepham.english.toeic.real_test_toeic;

/**
 * Each run performs a single countdown update. It never reposts itself.
 */
class ToeicTestRunnable implements Runnable {

	final RealToeicTestActivity activity;

	ToeicTestRunnable(RealToeicTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateCountDown();
	}

}
