package en.kepham.english.toeic.real_test_toeic;

import android.app.Activity;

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
		// The user may have left the menu while the list was read: then there is nothing to show.
		Activity activity = fragment.getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new MenuRefreshRunnable(this));
	}
}
