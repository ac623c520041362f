/*
 * Replaces the loading spinner with the list and installs a new LessonMenuAdapter filled from the
 * fragment's buildRows(); because it touches views, it has to run on the UI thread.
 */
package en.kepham.english.toeic.part5;

import android.view.View;

class AdapterUpdateRunnable implements Runnable {
    final LoadExamsRunnable loader;


    AdapterUpdateRunnable(LoadExamsRunnable loader) {
        this.loader = loader;

    }

    public void run() {
        // Show main frame:
        loader.fragment.listView.setVisibility(View.VISIBLE);
        loader.fragment.progressBar.setVisibility(View.GONE);


        loader.fragment.adapter = new LessonMenuAdapter(loader.fragment.getActivity(), loader.fragment);
        loader.fragment.adapter.setItems(loader.fragment.buildRows());
        loader.fragment.listView.setAdapter(loader.fragment.adapter);
        loader.fragment.adapter.notifyDataSetChanged();
    }
}
