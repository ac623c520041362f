package en.kepham.english.toeic.part2;

import android.media.MediaPlayer;

// Listener which updates the secondary (buffered) seek-bar progress
// while the MediaPlayer is buffering, allowing the user to see how
// much of the audio stream has been loaded so far.
class Lesson2BufferingListener implements MediaPlayer.OnBufferingUpdateListener
{
    final Lesson2Activity activity;

    Lesson2BufferingListener(Lesson2Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent)
    {
        // MediaPlayer reports percent as 0 to 100, so this assumes the seek bar uses the same
        // scale.
        activity.seekBar.setSecondaryProgress(percent);
    }
}
