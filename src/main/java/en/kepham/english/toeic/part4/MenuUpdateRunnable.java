/*
 * Swaps the progress bar for the exam list. It then installs a new ExamRowAdapter, with the
 * fragment as click listener, and fills it from buildMenuRows. It reaches the fragment through the
 * MenuLoadRunnable that created it.
 */
package en.kepham.english.toeic.part4;

import android.view.View;

class MenuUpdateRunnable implements Runnable {

    final MenuLoadRunnable loader;

    MenuUpdateRunnable(MenuLoadRunnable menuLoadRunnable) {
        this.loader = menuLoadRunnable;
    }

    @Override
    public void run() {
        // The list replaces the progress bar. This touches views and must run on the UI thread.
        this.loader.fragment.listView.setVisibility(View.VISIBLE);
        this.loader.fragment.progressBar.setVisibility(View.GONE);
        this.loader.fragment.menuAdapter = new ExamRowAdapter(this.loader.fragment.getActivity(), this.loader.fragment);
        // buildMenuRows reads the database on the thread that runs this runnable.
        this.loader.fragment.menuAdapter.setItems(this.loader.fragment.buildMenuRows());
        this.loader.fragment.listView.setAdapter(this.loader.fragment.menuAdapter);
        this.loader.fragment.menuAdapter.notifyDataSetChanged();
    }
}
