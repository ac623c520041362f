package en.kepham.english.toeic.part2;

import android.view.View;

import en.kepham.english.toeic.R;

/**
 * Resets the player controls to the stopped state. It touches views, so it is posted with
 * runOnUiThread.
 */
class PlaybackEndRunnable implements Runnable {
    final ProgressThreadRunnable owner;

    PlaybackEndRunnable(ProgressThreadRunnable progressRunnable) {
        owner = progressRunnable;
    }

    @Override
    public void run() {
        owner.listener.activity.stopPlayback();
        owner.listener.activity.playing = false;
        // The play button shows the pausebg drawable; the pause button is hidden.
        owner.listener.activity.playButton.setBackgroundResource(R.drawable.pausebg);
        owner.listener.activity.playButton.setVisibility(View.VISIBLE);
        owner.listener.activity.pauseButton.setVisibility(View.GONE);
    }
}
