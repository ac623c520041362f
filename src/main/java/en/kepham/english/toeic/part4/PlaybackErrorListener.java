/*
 * Error callback for a DetailQuestionP4 player that handles nothing and returns false, so the
 * player then calls its completion listener.
 */
package en.kepham.english.toeic.part4;

import android.media.MediaPlayer;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
	final DetailQuestionP4 detail;

	PlaybackErrorListener(DetailQuestionP4 detail) {
		this.detail = detail;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		return false;
	}

}
