/*
 * Shows the lesson menu once loading is done. It hides the spinner, reveals the list, binds a new
 * MenuAdapter with the fragment as its ExamListener, and fills it from buildRows. It changes
 * views, so it must run on the UI thread.
 */
package en.kepham.english.toeic.part2;

import android.view.View;

class MenuSetupRunnable implements Runnable {
    final LoadDataRunnable owner;

    MenuSetupRunnable(LoadDataRunnable loadData) {
        owner = loadData;
    }

    @Override
    public void run() {
        owner.fragment.progressBar.setVisibility(View.GONE);
        owner.fragment.listView.setVisibility(View.VISIBLE);
        owner.fragment.adapter = new MenuAdapter(owner.fragment.getActivity(), owner.fragment);
        owner.fragment.adapter.setItems(owner.fragment.buildRows());
        owner.fragment.listView.setAdapter(owner.fragment.adapter);
        owner.fragment.adapter.notifyDataSetChanged();
    }
}
