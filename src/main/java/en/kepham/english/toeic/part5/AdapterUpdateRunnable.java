package en.kepham.english.toeic.part5;

import android.view.View;

/**
 * Replaces the loading spinner with the lesson list. It touches views, so it has to run on the UI
 * thread.
 */
class AdapterUpdateRunnable implements Runnable {
    final LoadExamsRunnable fragmentHolder;


    AdapterUpdateRunnable(LoadExamsRunnable holder) {
        fragmentHolder = holder;

    }

    public void run() {
        // Show main frame:
        fragmentHolder.fragment.listView.setVisibility(View.VISIBLE);
        fragmentHolder.fragment.progressBar.setVisibility(View.GONE);


        // A new adapter is built on each run, with its rows taken fresh from buildRows.
        fragmentHolder.fragment.adapter = new LessonMenuAdapter(fragmentHolder.fragment.getActivity(), fragmentHolder.fragment);
        fragmentHolder.fragment.adapter.setItems(fragmentHolder.fragment.buildRows());
        fragmentHolder.fragment.listView.setAdapter(fragmentHolder.fragment.adapter);
        fragmentHolder.fragment.adapter.notifyDataSetChanged();
    }
}
