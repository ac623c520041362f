/*
 * Handles the end of media playback only by writing a warning-level log entry tagged
 * onCompleted_Media; no player or screen state changes.
 */
package en.kepham.english.toeic.part3;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.util.Log;

class CompletionLogListener implements OnCompletionListener {
	final DetailQuestionP3 detailQuestion;

	CompletionLogListener(DetailQuestionP3 p) {
		detailQuestion = p;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.w("onCompleted_Media", "onCompletion");
	}
}
