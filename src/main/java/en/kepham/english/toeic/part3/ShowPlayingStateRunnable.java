/*
 * Updates the lesson activity for the playing state, reached through the owner's owner. It
 * refreshes progress, clears isIdle, shows the pause image on the play button and hides the
 * loading indicator.
 */
package en.kepham.english.toeic.part3;

import android.view.View;

import en.kepham.english.toeic.R;

class ShowPlayingStateRunnable implements Runnable{
    final LessonStartPlaybackRunnable owner;

    ShowPlayingStateRunnable(LessonStartPlaybackRunnable owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        owner.owner.activity.updateProgress();
        owner.owner.activity.isIdle = false;
        owner.owner.activity.playButton.setBackgroundResource(R.drawable.pausebg);
        owner.owner.activity.playButton.setVisibility(View.VISIBLE);
        owner.owner.activity.loadingProgress.setVisibility(View.GONE);
    }
}
