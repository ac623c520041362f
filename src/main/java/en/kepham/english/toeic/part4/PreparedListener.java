/*
 * When preparation finishes, it records the track length, shows it as mm:ss, marks the player
 * prepared, and starts playback on a new thread through PlaybackThreadRunnable.
 */
package en.kepham.english.toeic.part4;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final DetailQuestionP4 detail;
	PreparedListener(DetailQuestionP4 detail) {
		this.detail = detail;
	}
	public void onPrepared(MediaPlayer mp) {
		detail.duration = detail.mediaPlayer.getDuration();
		detail.totalTimeText.setText(detail.formatTime(detail.duration));

		detail.isPrepared = true;
		detail.playThread = new Thread(
				new PlaybackThreadRunnable(this));
		detail.playThread.start();
	}
}
