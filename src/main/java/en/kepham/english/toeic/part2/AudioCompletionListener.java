/*
 * Writes a warning-level log entry tagged onCompleted_Media each time the lesson's media player
 * reports that playback has reached its end.
 */
package en.kepham.english.toeic.part2;

import android.media.MediaPlayer;
import android.util.Log;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final Lesson2Activity activity;

    AudioCompletionListener(Lesson2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.w("onCompleted_Media", "onCompletion");
    }
}
