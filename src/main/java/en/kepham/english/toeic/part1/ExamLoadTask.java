package en.kepham.english.toeic.part1;

/**
 * Loads the exam list off the UI thread, then hands the view work to MenuLoadTask.
 */
class ExamLoadTask implements Runnable {
    final ExamListFragment fragment;

    ExamLoadTask(ExamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.exams = fragment.dao.loadPtCategories();
        fragment.getActivity().runOnUiThread(new MenuLoadTask(this));
    }
}
