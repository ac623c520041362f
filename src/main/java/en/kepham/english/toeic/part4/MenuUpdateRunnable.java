package en.kepham.english.toeic.part4;

class MenuUpdateRunnable implements Runnable {

    final MenuLoadRunnable loader;

    MenuUpdateRunnable(MenuLoadRunnable menuLoadRunnable) {
        this.loader = menuLoadRunnable;
    }

    @Override
    public void run() {
        // Visibility 0 is VISIBLE and 8 is GONE, so the list replaces the progress bar. This
        // touches views and must run on the UI thread.
        this.loader.fragment.listView.setVisibility(0);
        this.loader.fragment.progressBar.setVisibility(8);
        this.loader.fragment.menuAdapter = new ExamRowAdapter(this.loader.fragment.getActivity(), this.loader.fragment);
        this.loader.fragment.menuAdapter.setItems(this.loader.fragment.buildMenuRows());
        this.loader.fragment.listView.setAdapter(this.loader.fragment.menuAdapter);
        this.loader.fragment.menuAdapter.notifyDataSetChanged();
    }
}
