package en.kepham.english.toeic.part3;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;

class BufferingProgressListener implements OnBufferingUpdateListener {
	final DetailQuestionP3 detailQuestion;

	BufferingProgressListener(DetailQuestionP3 p) {
		detailQuestion = p;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

		// percent is the buffered percentage from MediaPlayer, shown as the seek bar's secondary
		// progress.
		detailQuestion.seekBar.setSecondaryProgress(percent);
	}
}
