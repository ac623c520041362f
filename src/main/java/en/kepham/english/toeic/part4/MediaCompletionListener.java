/*
 * On playback completion this only writes a warning-level log entry. It changes nothing on the
 * DetailQuestionP4 it holds.
 */
package en.kepham.english.toeic.part4;

import android.media.MediaPlayer;
import android.util.Log;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    final DetailQuestionP4 detail;

    MediaCompletionListener(DetailQuestionP4 detailQuestionP4) {
        this.detail = detailQuestionP4;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.w("onCompleted_Media", "onCompletion");
    }
}
