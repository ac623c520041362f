/*
 * Closes the dialog it was built with when the clicked view is tapped. The held activity plays no
 * part in the click.
 */
package en.kepham.english.toeic.part2;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
  final Lesson2Activity activity;
  final Dialog dialog;

  DialogDismissListener(Lesson2Activity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
