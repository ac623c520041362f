/*
 * Posted to the UI thread by DataLoadRunnable once the part adapter is built in the background;
 * attaches that adapter to the fragment's list view and refreshes it.
 */
package en.kepham.english.toeic.main;

class AdapterUpdateRunnable implements Runnable {

    final DataLoadRunnable dataLoadRunnable;

    AdapterUpdateRunnable(DataLoadRunnable loadRunnable) {
        dataLoadRunnable = loadRunnable;
    }

    @Override
    public void run() {

        dataLoadRunnable.fragment.listView.setAdapter(dataLoadRunnable.fragment.partAdapter);
        dataLoadRunnable.fragment.partAdapter.notifyDataSetChanged();

    }
}
