/*
 * Forwards each play-button press to the activity's togglePlayback, which decides whether to load,
 * resume or pause.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
	final Lesson4Activity activity;

	PlayClickListener(Lesson4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.togglePlayback();
	}
}
