/*
 * Runnable that NavigationDrawerFragment.setUp posts to the drawer layout so the toggle's
 * syncState runs later on the UI thread.
 */
package en.kepham.english.toeic.navigation;

class DrawerSyncRunnable implements Runnable {
    final NavigationDrawerFragment fragment;

    DrawerSyncRunnable(NavigationDrawerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.drawerToggle.syncState();
    }
}
