/*
 * Registered as the player's completion listener in Lesson3Activity.initPlayer. On completion it
 * writes one warning-level log entry and changes no playback state.
 */
package en.kepham.english.toeic.part3;

import android.media.MediaPlayer;
import android.util.Log;

// Logs when the MediaPlayer reports that playback has completed
class LessonCompletionLogListener implements MediaPlayer.OnCompletionListener {
    final Lesson3Activity activity;

    LessonCompletionLogListener(Lesson3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.w("onCompleted_Media", "onCompletion");
    }
}
