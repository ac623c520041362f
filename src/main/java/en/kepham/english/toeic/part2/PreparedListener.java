/*
 * Once the player is prepared, it records the clip length, shows it as mm:ss, and marks the clip
 * started. It then begins playback on a new thread kept in playThread.
 */
package en.kepham.english.toeic.part2;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
  final DetailQuestionP2 owner;

  PreparedListener(DetailQuestionP2 owner) {
    this.owner = owner;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    owner.duration = owner.mediaPlayer.getDuration();
    owner.totalTimeView.setText(owner.formatTime(owner.duration));
    owner.isStarted = true;
    owner.playThread = new Thread(new PlaybackStartRunnable(this));
    owner.playThread.start();
  }

}
