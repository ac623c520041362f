/*
 * Copies each buffering percentage reported by the media player into the secondary progress of the
 * detail screen's seek bar.
 */
package en.kepham.english.toeic.part4;

import android.media.MediaPlayer;

class MediaBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final DetailQuestionP4 detail;

    MediaBufferingListener(DetailQuestionP4 detailQuestionP4) {
        this.detail = detailQuestionP4;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        this.detail.seekBar.setSecondaryProgress(percent);
    }
}
