package en.kepham.english.toeic.main;

import en.kepham.english.toeic.navigation.NavigationHelper;

class DataLoadRunnable implements Runnable {

    final SelectLessonFragment fragment;

    DataLoadRunnable(SelectLessonFragment selectLessonFragment) {
        fragment = selectLessonFragment;
    }

    @Override
    public void run() {

        fragment.menuItems = fragment.createMenuItems();
        fragment.navigator = new NavigationHelper(fragment.menuItems, fragment.getActivity());
        fragment.getActivity().runOnUiThread(new AdapterUpdateRunnable(DataLoadRunnable.this));

    }
}
