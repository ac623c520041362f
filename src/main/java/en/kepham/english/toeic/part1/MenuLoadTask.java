/*
 * Fills the exam list of the fragment held by the given ExamLoadTask: it shows the list, hides the
 * progress bar, creates an ExamMenuAdapter with the fragment as listener and binds the buildRows
 * output. Because it changes views, it must run on the UI thread.
 */
package en.kepham.english.toeic.part1;

import android.view.View;

class MenuLoadTask implements Runnable {
    final ExamLoadTask loader;

    MenuLoadTask(ExamLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.listView.setVisibility(View.VISIBLE);
        loader.fragment.progressBar.setVisibility(View.GONE);
        loader.fragment.adapter = new ExamMenuAdapter(loader.fragment.getActivity(), loader.fragment);
        loader.fragment.adapter.setItems(loader.fragment.buildRows());
        loader.fragment.listView.setAdapter(loader.fragment.adapter);
        loader.fragment.adapter.notifyDataSetChanged();
    }
}
