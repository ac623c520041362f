package en.kepham.english.toeic.main;

import android.app.Activity;

import en.kepham.english.toeic.navigation.PartListAdapter;

class DataLoadRunnable implements Runnable {

    final SelectLessonFragment fragment;

    DataLoadRunnable(SelectLessonFragment selectLessonFragment) {
        fragment = selectLessonFragment;
    }

    @Override
    public void run() {
        // The user may have left the screen before this thread ran: then there is nothing to load.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        fragment.menuItems = fragment.createMenuItems();
        fragment.partAdapter = new PartListAdapter(fragment.menuItems, activity);
        activity.runOnUiThread(new AdapterUpdateRunnable(DataLoadRunnable.this));

    }
}
