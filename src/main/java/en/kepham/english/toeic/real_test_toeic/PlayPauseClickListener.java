/*
 * Play/pause handler that never touches the player; each tap only shows a short can_not_play_pause
 * toast, so audio keeps running during the test.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.view.View;
import android.widget.Toast;

import en.kepham.english.toeic.R;

class PlayPauseClickListener implements View.OnClickListener {

    RealToeicTestActivity activity;
    PlayPauseClickListener(RealToeicTestActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Toast.makeText(activity, activity.getString(R.string.can_not_play_pause), Toast.LENGTH_SHORT).show();
    }
}
