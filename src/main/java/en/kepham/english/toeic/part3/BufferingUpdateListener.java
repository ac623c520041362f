package en.kepham.english.toeic.part3;

import android.media.MediaPlayer;

// Called periodically as the file is loaded into the MediaPlayer. Sets the progress for the secondary bar.
class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    final Lesson3Activity activity;

    BufferingUpdateListener(Lesson3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent runs from 0 to 100 and uses the same percentage scale as the primary progress.
        activity.seekBar.setSecondaryProgress(percent);
    }
}
