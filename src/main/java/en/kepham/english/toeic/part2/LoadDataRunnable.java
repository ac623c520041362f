package en.kepham.english.toeic.part2;

/**
 * Loads the part-2 lessons off the UI thread, then hands the list setup to the UI thread.
 */
class LoadDataRunnable implements Runnable {
    final LessonListFragment fragment;

    LoadDataRunnable(LessonListFragment lessonListFragment) {
        fragment = lessonListFragment;
    }

    @Override
    public void run() {
        fragment.items = fragment.toeicDao.loadQrCategories();
        fragment.getActivity().runOnUiThread(new MenuSetupRunnable(this));
    }
}
