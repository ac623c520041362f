package en.kepham.english.toeic.part3;

/**
 * Loads the exam list off the UI thread, then hands the rows to ShowExamListRunnable on the UI thread.
 */
class ExamLoader implements Runnable {
	final TitleFragment fragment;

	ExamLoader(TitleFragment titleFragment) {
		fragment = titleFragment;
	}

	@Override
	public void run() {
		fragment.exams = fragment.dao.loadCvCategories();
		fragment.getActivity().runOnUiThread(new ShowExamListRunnable(this));
	}
}
