/*
 * Moves playback to the next queued audio path when a track ends, updating the activity's index
 * and flags; after the last path it does nothing.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener{

    RealToeicTestActivity activity;

    AudioCompletionListener(RealToeicTestActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Guards the last index: with 3 paths, finishing index 2 ends playback.
        if (activity.currentIndex < activity.audioPaths.size() - 1) {
            activity.isIdle = true;
            activity.resumeOnStart = false;
            ++activity.currentIndex;
            activity.resetPlayer();
            activity.playAudio(activity.audioPaths.get(activity.currentIndex));
        }
    }
}
