/*
 * Runs on the UI thread after playback starts. It starts the progress updates, clears readyToPlay,
 * switches the play button to the pause image and shows it, and hides the loading spinner.
 */
package en.kepham.english.toeic.part1;

import android.view.View;

import en.kepham.english.toeic.R;

class PlaybackStartedTask implements Runnable {
    final PlaybackRunnable task;

    PlaybackStartedTask(PlaybackRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.preparedListener.activity.updateProgress();
        task.preparedListener.activity.readyToPlay = false;
        task.preparedListener.activity.playButton.setBackgroundResource(R.drawable.pausebg);
        task.preparedListener.activity.playButton.setVisibility(View.VISIBLE);
        task.preparedListener.activity.progressBar.setVisibility(View.GONE);
    }
}
