/*
 * Runs on the UI thread after playback starts and reaches the DeltailQuestion through both owner
 * links. It refreshes progress, clears isStopped, shows the pause-styled button and hides the
 * waiting spinner.
 */
package en.kepham.english.toeic.part1;

import android.view.View;

import en.kepham.english.toeic.R;

class DetailUiUpdater implements Runnable {
    final DetailPlaybackRunnable owner;
    DetailUiUpdater(DetailPlaybackRunnable owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.owner.owner.updateProgress();
        owner.owner.owner.isStopped = false;
        owner.owner.owner.playButton
                .setBackgroundResource(R.drawable.pausebg);
        owner.owner.owner.playButton.setVisibility(View.VISIBLE);
        owner.owner.owner.waitingProgressBar
                .setVisibility(View.GONE);
    }
}
