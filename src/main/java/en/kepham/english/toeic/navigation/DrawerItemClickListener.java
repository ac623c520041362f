/*
 * Routes taps on the navigation drawer's list by position, then closes the drawer. Positions 0 to
 * 2 pass the same index to the fragment's exam listener, and positions 3 to 5 pass the host
 * activity to AppUtils helpers. Both fields read here are assigned in
 * NavigationDrawerFragment.setUp, so that method must run before the first tap.
 */
package en.kepham.english.toeic.navigation;

import android.view.View;
import android.widget.AdapterView;

import en.kepham.english.toeic.common.AppUtils;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationDrawerFragment fragment;

    DrawerItemClickListener(NavigationDrawerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Positions follow the order of createMenuItems in NavigationDrawerFragment. Any other
        // position, for example 6, matches no case but still closes the drawer.
        switch (position) {
            case 0: {
                this.fragment.examListener.onExamSelected(0);
                break;
            }
            case 1: {
                this.fragment.examListener.onExamSelected(1);
                break;
            }
            case 2: {
                this.fragment.examListener.onExamSelected(2);
                break;
            }
            case 3: {
                AppUtils.openOwnPlayStoreListing(fragment.getActivity());
                break;
            }
            case 4: {
                AppUtils.shareOnFacebook(fragment.getActivity());
                break;
            }
            case 5: {
                AppUtils.sendFeedbackEmail(fragment.getActivity());
                break;
            }
        }

        this.fragment.drawerLayout.closeDrawers();
    }

}
