/*
 * UI-thread half of starting playback: after the player starts, it begins progress updates and
 * clears the idle flag. It also swaps the waiting spinner for the play button with its pause
 * background.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.view.View;

import en.kepham.english.toeic.R;

class PlaybackStartRunnable implements Runnable {
    PlaybackThreadRunnable starter;
    PlaybackStartRunnable(PlaybackThreadRunnable starter){
        this.starter = starter;
    }
    @Override
    public void run() {
        // Reaches the activity through the starter's prepared listener, the only route to it here.
        starter.preparedListener.activity.updateProgress();
        starter.preparedListener.activity.isIdle = false;
        starter.preparedListener.activity.btnPlay.setBackgroundResource(R.drawable.pausebg);
        starter.preparedListener.activity.btnPlay.setVisibility(View.VISIBLE);
        starter.preparedListener.activity.prWaitingPlay.setVisibility(View.GONE);
    }
}
