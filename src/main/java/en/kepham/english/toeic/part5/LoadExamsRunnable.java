package en.kepham.english.toeic.part5;

/**
 * Loads the exams off the UI thread, then hands the list over to AdapterUpdateRunnable on the UI
 * thread.
 */
class LoadExamsRunnable implements Runnable {
    final LessonMenuFragment fragment;

    LoadExamsRunnable(LessonMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.examItems = fragment.toeicDao.loadIsCategories();
        fragment.getActivity().runOnUiThread(new AdapterUpdateRunnable(this));
    }
}
