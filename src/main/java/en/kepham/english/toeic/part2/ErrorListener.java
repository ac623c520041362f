/*
 * Reports every player error as unhandled by returning false, so MediaPlayer goes on to call its
 * completion listener.
 */
package en.kepham.english.toeic.part2;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {
  final DetailQuestionP2 owner;

  ErrorListener(DetailQuestionP2 owner) {
    this.owner = owner;
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    return false;
  }
}
