/*
 * Runs on the UI thread after the background thread has started the player: it starts progress
 * updates, clears isStopped, shows the play button with the pause image and hides the waiting bar.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

import en.kepham.english.toeic.R;

class PlaybackStartedRunnable implements Runnable {
	final PlaybackThreadRunnable playThread;
	PlaybackStartedRunnable(PlaybackThreadRunnable playThread) {
		this.playThread = playThread;
	}

	public void run() {
		playThread.preparer.detail.updateProgress();
		playThread.preparer.detail.isStopped = false;
		playThread.preparer.detail.playButton
				.setBackgroundResource(R.drawable.pausebg);
		playThread.preparer.detail.playButton
				.setVisibility(View.VISIBLE);
		playThread.preparer.detail.waitingBar.setVisibility(View.GONE);
	}
}
