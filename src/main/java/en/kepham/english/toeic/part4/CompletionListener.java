/*
 * Logs a warning when the media player reports that playback completed; it changes no state in the
 * activity it holds.
 */
package en.kepham.english.toeic.part4;

import android.media.MediaPlayer;
import android.util.Log;

class CompletionListener implements MediaPlayer.OnCompletionListener {
	final Lesson4Activity activity;

	CompletionListener(Lesson4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.w("onCompleted_Media", "onCompletion");
	}

}
