/*
 * Error callback for the media player that reports every error as unhandled.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.media.MediaPlayer;

class AudioErrorListener implements MediaPlayer.OnErrorListener {
    RealToeicTestActivity activity;
    AudioErrorListener(RealToeicTestActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer go on to call the completion listener.
        return false;
    }
}
