/*
 * Runs after the background load to reveal the exam list, hide the progress bar, and attach a
 * fresh ExamMenuAdapter filled with rows from buildRows.
 */
package en.kepham.english.toeic.part7;

import android.view.View;

class UiUpdateRunnable implements Runnable {
    final DataLoaderRunnable loaderRunnable;

    UiUpdateRunnable(DataLoaderRunnable loaderRunnable) {
        this.loaderRunnable = loaderRunnable;
    }

    @Override
    public void run() {
        loaderRunnable.fragment.listView.setVisibility(View.VISIBLE);
        loaderRunnable.fragment.progressBar.setVisibility(View.GONE);
        // The fragment is passed in as the listener, so exam clicks reach
        // TitleFragment.onExamSelected.
        loaderRunnable.fragment.adapter = new ExamMenuAdapter(loaderRunnable.fragment.getActivity(), loaderRunnable.fragment);
        loaderRunnable.fragment.adapter.setItems(loaderRunnable.fragment.buildRows());
        loaderRunnable.fragment.listView.setAdapter(loaderRunnable.fragment.adapter);
        loaderRunnable.fragment.adapter.notifyDataSetChanged();
    }
}
