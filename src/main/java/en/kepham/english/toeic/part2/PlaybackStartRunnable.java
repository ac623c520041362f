/*
 * Starts the owner's player, then posts PlaybackUiRunnable to the UI thread, where views may be
 * changed.
 */
package en.kepham.english.toeic.part2;

class PlaybackStartRunnable implements Runnable {
  final PreparedListener owner;

  PlaybackStartRunnable(PreparedListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.mediaPlayer.start();
    owner.owner.runOnUiThread(new PlaybackUiRunnable(this));
  }
}
