/*
 * Runs on the UI thread once playback has started. It begins the progress loop, clears
 * isReadyToPlay, and swaps the loading bar for the pause button.
 */
package en.kepham.english.toeic.part2;

import android.view.View;

import en.kepham.english.toeic.R;

class PlaybackUiRunnable implements Runnable {
  final PlaybackStartRunnable owner;

  PlaybackUiRunnable(PlaybackStartRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.owner.updateProgress();
    owner.owner.owner.isReadyToPlay = false;
    owner.owner.owner.playButton.setBackgroundResource(R.drawable.pausebg);
    owner.owner.owner.playButton.setVisibility(View.VISIBLE);
    owner.owner.owner.loadingBar.setVisibility(View.GONE);
  }
}
