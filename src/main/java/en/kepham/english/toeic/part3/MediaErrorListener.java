/*
 * Reports every MediaPlayer error as unhandled by returning false, which under the Android API
 * makes the player call its completion listener.
 */
package en.kepham.english.toeic.part3;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

class MediaErrorListener implements OnErrorListener {
	final Lesson3Activity activity;

	MediaErrorListener(Lesson3Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}
}
