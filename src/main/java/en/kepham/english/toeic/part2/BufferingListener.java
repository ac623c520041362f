/*
 * Copies the buffered percent of a streaming clip onto the owner's seek bar as its secondary
 * progress.
 */
package en.kepham.english.toeic.part2;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
  final DetailQuestionP2 owner;

  BufferingListener(DetailQuestionP2 owner) {
    this.owner = owner;
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {
    owner.seekBar.setSecondaryProgress(percent);
  }
}
