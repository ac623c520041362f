package en.kepham.english.toeic.part3;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

class MediaPreparedListener implements OnPreparedListener {
	final Lesson3Activity activity;

	MediaPreparedListener(Lesson3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The duration is only valid once the player is prepared, so the label is filled here.
		activity.duration = activity.mediaPlayer.getDuration();
		activity.totalTimeText.setText(activity.formatTime(activity.duration));
		// allow user to play the media
		activity.isPrepared = true;
		// launch a new thread to start playback
		activity.playbackThread = new Thread(new LessonStartPlaybackRunnable(this));
		// Timeline updates begin only after preparation has completed.
		activity.playbackThread.start();
	}
}
