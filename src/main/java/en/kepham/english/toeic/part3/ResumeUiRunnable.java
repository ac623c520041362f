package en.kepham.english.toeic.part3;

import android.view.View;

import en.kepham.english.toeic.R;

// Runs on the UI thread once playback has started and updates the controls
class ResumeUiRunnable implements Runnable {
    final StartPlaybackRunnable starter;

    ResumeUiRunnable(StartPlaybackRunnable starter) {
        this.starter = starter;
    }

    @Override
    public void run() {
        // updateProgress starts the one-second loop. isStopped becomes false so the next tap
        // pauses, and the spinner gives way to the pause button.
        starter.owner.owner.updateProgress();
        starter.owner.owner.isStopped = false;
        starter.owner.owner.playButton.setBackgroundResource(R.drawable.pausebg);
        starter.owner.owner.playButton.setVisibility(View.VISIBLE);
        starter.owner.owner.loadingProgress.setVisibility(View.GONE);
    }
}
