/*
 * Copies the player's buffering percentage into the activity's seek bar as secondary progress, so
 * the bar shows how much has loaded.
 */
package en.kepham.english.toeic.part4;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
	final Lesson4Activity activity;

	BufferingUpdateListener(Lesson4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		activity.seekBar.setSecondaryProgress(percent);
	}
}
