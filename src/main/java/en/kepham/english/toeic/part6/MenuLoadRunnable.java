/*
 * Finishes the menu load for the loader's fragment: it shows the list, hides the progress bar, and
 * installs a new ExamMenuAdapter, with the fragment as listener, filled from buildRows.
 */
package en.kepham.english.toeic.part6;

import android.view.View;

class MenuLoadRunnable implements Runnable {
	final ExamMenuLoader owner;

	MenuLoadRunnable(ExamMenuLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.fragment.listView.setVisibility(View.VISIBLE);
		owner.fragment.progressBar.setVisibility(View.GONE);
		owner.fragment.adapter = new ExamMenuAdapter(owner.fragment.getActivity(), owner.fragment);
		owner.fragment.adapter.setItems(owner.fragment.buildRows());
		owner.fragment.listView.setAdapter(owner.fragment.adapter);
		owner.fragment.adapter.notifyDataSetChanged();
	}
}
