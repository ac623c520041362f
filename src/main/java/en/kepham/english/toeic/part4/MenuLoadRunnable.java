package en.kepham.english.toeic.part4;

/**
 * Loads the exam list off the UI thread, then hands the view changes to MenuUpdateRunnable.
 */
class MenuLoadRunnable implements Runnable {

    final ExamMenuFragment fragment;

    MenuLoadRunnable(ExamMenuFragment examMenuFragment) {
        this.fragment = examMenuFragment;
    }

    @Override
    public void run() {
        this.fragment.items = this.fragment.dao.loadStCategories();
        this.fragment.getActivity().runOnUiThread(new MenuUpdateRunnable(this));
    }
}
