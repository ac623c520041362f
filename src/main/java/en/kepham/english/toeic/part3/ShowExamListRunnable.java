/*
 * Replaces the loading spinner with the filled exam menu: it builds rows, wraps them in a fresh
 * ExamMenuAdapter and attaches it. It touches views, so it has to run on the main thread.
 */
package en.kepham.english.toeic.part3;

import android.view.View;

class ShowExamListRunnable implements Runnable {
	final ExamLoader loader;

	ShowExamListRunnable(ExamLoader examLoader) {
		loader = examLoader;
	}

	@Override
	public void run() {
		loader.fragment.listView.setVisibility(View.VISIBLE);
		loader.fragment.progressBar.setVisibility(View.GONE);
		// The fragment is the ExamListener, so row clicks reach TitleFragment.onExamSelected.
		loader.fragment.adapter = new ExamMenuAdapter(loader.fragment.getActivity(), loader.fragment);
		loader.fragment.adapter.setItems(loader.fragment.buildRows());
		loader.fragment.listView.setAdapter(loader.fragment.adapter);
		loader.fragment.adapter.notifyDataSetChanged();
	}
}
