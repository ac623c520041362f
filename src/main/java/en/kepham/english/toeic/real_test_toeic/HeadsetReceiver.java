package en.kepham.english.toeic.real_test_toeic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import en.kepham.english.toeic.R;

/**
 * Pauses the test audio, as a phone call does, when the headset is unplugged ("state" 0) while it
 * plays.
 */
class HeadsetReceiver extends BroadcastReceiver {
	final RealToeicTestActivity activity;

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
		}
	}
}
