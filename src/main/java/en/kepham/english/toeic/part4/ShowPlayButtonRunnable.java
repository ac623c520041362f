package en.kepham.english.toeic.part4;

import android.view.View;

import en.kepham.english.toeic.R;

/**
 * Switches the activity to the playing state: the spinner is hidden and the play button shows the
 * pause image.
 */
class ShowPlayButtonRunnable implements Runnable {
    final PlaybackStartRunnable holder;


    ShowPlayButtonRunnable(PlaybackStartRunnable r) {
        holder = r;
    }

    @Override
    public void run () {
        holder.owner.activity.updateProgress();
        // Cleared once playback has started.
        holder.owner.activity.readyToPlay = false;
        holder.owner.activity.playButton.setBackgroundResource( R.drawable.pausebg);
        holder.owner.activity.playButton.setVisibility(View.VISIBLE);
        holder.owner.activity.waitingBar.setVisibility(View.GONE);
    }
}
