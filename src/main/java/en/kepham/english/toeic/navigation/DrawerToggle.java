/*
 * Drawer toggle that records, the first time the drawer opens, that the user has seen it. It
 * stores this through NavigationDrawerFragment's preferences, and onCreate reads the key back so
 * setUp stops opening the drawer automatically. Closing the drawer only defers to the base class.
 */
package en.kepham.english.toeic.navigation;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final NavigationDrawerFragment fragment;

    /**
     * openDescRes and closeDescRes are string resources handed to ActionBarDrawerToggle as its
     * open and close descriptions.
     */
    DrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        super(activity, drawerLayout, toolbar, openDescRes, closeDescRes);
        this.fragment = fragment;

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Saves only on the first open. The value is written as the string "true".
        if (!this.fragment.drawerLearned) {
            this.fragment.drawerLearned = true;
            NavigationDrawerFragment.savePreference(
                    this.fragment.getActivity(),
                    NavigationDrawerFragment.IS_USER_LEARN_DRAWER,
                    this.fragment.drawerLearned + ""
            );
        }

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);

    }
}
