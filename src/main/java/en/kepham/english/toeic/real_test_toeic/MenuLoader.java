package en.kepham.english.toeic.real_test_toeic;

/**
 * Reads the exam list off the UI thread, then hands the list refresh to the UI thread.
 */
class MenuLoader implements Runnable {

	final RealTestFragment fragment;

	MenuLoader(RealTestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.items = fragment.dao.loadRtCategories();
		fragment.getActivity().runOnUiThread(new MenuRefreshRunnable(this));
	}
}
