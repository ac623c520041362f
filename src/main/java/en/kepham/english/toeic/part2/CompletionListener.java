/*
 * Handles the end of a clip only by writing a warning to the log. The player and the owner's views
 * stay as they are.
 */
package en.kepham.english.toeic.part2;

import android.media.MediaPlayer;
import android.util.Log;

class CompletionListener implements MediaPlayer.OnCompletionListener {
  final DetailQuestionP2 owner;

  CompletionListener(DetailQuestionP2 owner) {
    this.owner = owner;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    Log.w("onCompleted_Media", "onCompletion");
  }
}
