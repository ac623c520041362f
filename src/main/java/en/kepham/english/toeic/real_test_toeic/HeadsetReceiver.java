package en.kepham.english.toeic.real_test_toeic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import en.kepham.english.toeic.R;

/**
 * Pauses the test audio, as a phone call does, when the headset is unplugged ("state" 0) while it
 * plays, and goes on with it, as the end of a call does, when the headset is back ("state" 1): a
 * real test has no Play.
 */
class HeadsetReceiver extends BroadcastReceiver {
	final RealToeicTestActivity activity;
	boolean pausedByUnplug;

	HeadsetReceiver(RealToeicTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getIntExtra("state", -1) == 0 && activity.mediaPlayer != null
				&& activity.mediaPlayer.isPlaying()) {
			activity.btnPlay.setBackgroundResource(R.drawable.playbg);
			activity.pausePlayback();
			activity.isIdle = true;
			pausedByUnplug = true;
		} else if (intent.getIntExtra("state", -1) == 1 && pausedByUnplug && activity.mediaPlayer != null) {
			pausedByUnplug = false;
			activity.playAudio(activity.audioPaths.get(activity.currentIndex));
		}
	}
}
