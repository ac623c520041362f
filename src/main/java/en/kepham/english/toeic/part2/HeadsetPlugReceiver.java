package en.kepham.english.toeic.part2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Pauses the clip, as the play/pause button does, when the headset is unplugged while it plays.
 */
class HeadsetPlugReceiver extends BroadcastReceiver {
    final Lesson2Activity activity;

    HeadsetPlugReceiver(Lesson2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The "state" extra is 0 when unplugged and 1 when plugged in.
        if (intent.getIntExtra("state", -1) == 0 && activity.mediaPlayer != null
                && activity.mediaPlayer.isPlaying()) {
            activity.togglePlayback();
        }
    }
}
