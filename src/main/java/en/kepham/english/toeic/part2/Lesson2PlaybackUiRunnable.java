package en.kepham.english.toeic.part2;

import android.view.View;

import en.kepham.english.toeic.R;

/**
 * Shows the player controls in the playing state. It touches views, so it is posted with
 * runOnUiThread.
 */
class Lesson2PlaybackUiRunnable implements Runnable {
    final Lesson2PlaybackStartRunnable owner;

    Lesson2PlaybackUiRunnable(Lesson2PlaybackStartRunnable startRunnable) {
        owner = startRunnable;
    }

    @Override
    public void run() {
        owner.listener.activity.updateProgress();
        owner.listener.activity.stopped = false;
        // The play button shows the pausebg drawable; the spinner is hidden.
        owner.listener.activity.playButton.setBackgroundResource(R.drawable.pausebg);
        owner.listener.activity.playButton.setVisibility(View.VISIBLE);
        owner.listener.activity.progressBar.setVisibility(View.GONE);
    }
}
