/*
 * Starts the prepared player off the main thread, then posts PlaybackStartedRunnable to the UI
 * thread because that step changes views.
 */
package en.kepham.english.toeic.part4;

class PlaybackThreadRunnable implements Runnable {
	final PreparedListener preparer;
	PlaybackThreadRunnable(PreparedListener preparer) {
		this.preparer = preparer;
	}
	public void run() {
		preparer.detail.mediaPlayer.start();
		preparer.detail
				.runOnUiThread(new PlaybackStartedRunnable(
						this));
	}
}
