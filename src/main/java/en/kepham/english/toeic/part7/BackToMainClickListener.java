/*
 * Opens the shared exit dialog when tapped, using the title and icon of the activity's current
 * menu item.
 */
package en.kepham.english.toeic.part7;

import android.view.View;

import en.kepham.english.toeic.common.AppUtils;

class BackToMainClickListener implements android.view.View.OnClickListener {
    final Lesson7Activity activity;

    BackToMainClickListener(Lesson7Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showExitDialog(activity, activity.menuItem.getTitle(), activity.menuItem.getIconRes());
    }
}
