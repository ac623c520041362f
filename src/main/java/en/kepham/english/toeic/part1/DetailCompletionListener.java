/*
 * Receives the end-of-playback callback for a DeltailQuestion player and only logs a warning,
 * leaving player and UI state unchanged.
 */
package en.kepham.english.toeic.part1;

import android.media.MediaPlayer;
import android.util.Log;

class DetailCompletionListener implements MediaPlayer.OnCompletionListener {
    final DeltailQuestion owner;
    DetailCompletionListener(DeltailQuestion owner){
        this.owner = owner;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.w("onCompleted_Media", "onCompletion");
    }
}
