package en.kepham.english.toeic.part3;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;

class BufferingProgressListener implements OnBufferingUpdateListener {
	final DetailQuestionP3 detailQuestion;

	BufferingProgressListener(DetailQuestionP3 p) {
		detailQuestion = p;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer arg0, int arg1) {

		// arg1 is the buffered percentage from MediaPlayer, shown as the seek bar's secondary
		// progress.
		detailQuestion.seekBar.setSecondaryProgress(arg1);
	}
}
