package en.kepham.english.toeic.part1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import en.kepham.english.toeic.R;

/**
 * Pauses the lesson audio when the headset is unplugged ("state" 0) while it plays, as the
 * play/pause button does.
 */
class HeadsetReceiver extends BroadcastReceiver {
    final Lesson1Activity activity;

    HeadsetReceiver(Lesson1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("state", -1) == 0 && activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.playButton.setBackgroundResource(R.drawable.playbg);
            activity.pausePlayback();
            activity.readyToPlay = true;
        }
    }
}
