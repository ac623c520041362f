/*
 * Replaces the menu fragment's progress bar with its list and fills a new ExamMenuAdapter with the
 * rows from buildRows.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.view.View;

class MenuRefreshRunnable implements Runnable {
	final MenuLoader loader;

	MenuRefreshRunnable(MenuLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		// The menu may have been left after the refresh was posted.
		if (loader.fragment.getActivity() == null) {
			return;
		}
		loader.fragment.listView.setVisibility(View.VISIBLE);
		loader.fragment.progressBar.setVisibility(View.GONE);
		// A new adapter is built on each run, so the list always shows freshly built rows.
		loader.fragment.adapter = new ExamMenuAdapter(loader.fragment.getActivity(),loader.fragment);
		loader.fragment.adapter.setItems(loader.fragment.buildRows());
		loader.fragment.listView.setAdapter(loader.fragment.adapter);
		loader.fragment.adapter.notifyDataSetChanged();
	}
}
