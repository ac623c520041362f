/*
 * Handles the end of playback only by writing a warning log entry; it changes no player, activity
 * or UI state.
 */
package en.kepham.english.toeic.part1;

import android.media.MediaPlayer;
import android.util.Log;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final Lesson1Activity activity;

    PlaybackCompletionListener(Lesson1Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.w("onCompleted_Media", "onCompletion");
    }
}
