package en.kepham.english.toeic.part7;

/**
 * Loads the exams off the UI thread, then hands the list over to UiUpdateRunnable on the UI thread.
 */
class DataLoaderRunnable implements Runnable {
    final TitleFragment fragment;

    DataLoaderRunnable(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.items = fragment.repository.loadSCategories();
        fragment.getActivity().runOnUiThread(new UiUpdateRunnable(this));
    }
}
