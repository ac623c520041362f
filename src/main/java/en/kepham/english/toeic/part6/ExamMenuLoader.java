package en.kepham.english.toeic.part6;

/**
 * Loads the exams off the UI thread, then hands the list over to MenuLoadRunnable on the UI thread.
 */
class ExamMenuLoader implements Runnable {
	final ExamMenuFragment fragment;

	ExamMenuLoader(ExamMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.menuItems = fragment.toeicDao.loadTcCategories();
		fragment.getActivity().runOnUiThread(new MenuLoadRunnable(this));
	}
}
