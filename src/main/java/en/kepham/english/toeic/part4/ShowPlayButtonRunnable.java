/*
 * Runs on the UI thread once playback has started: it refreshes progress, clears readyToPlay,
 * shows the play button with the pause background and hides the waiting bar.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

import en.kepham.english.toeic.R;

class ShowPlayButtonRunnable implements Runnable {
    final PlaybackStartRunnable starter;


    ShowPlayButtonRunnable(PlaybackStartRunnable starter) {
        this.starter = starter;
    }

    @Override
    public void run () {
        starter.owner.activity.updateProgress();
        starter.owner.activity.readyToPlay = false;
        starter.owner.activity.playButton.setBackgroundResource( R.drawable.pausebg);
        starter.owner.activity.playButton.setVisibility(View.VISIBLE);
        starter.owner.activity.waitingBar.setVisibility(View.GONE);
    }
}
