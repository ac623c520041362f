/*
 * Click handler for the drawer's remove-ads button. It starts RemoveAdsActivity from the fragment
 * with a push-up transition, then closes the drawer. It reads drawerLayout, so
 * NavigationDrawerFragment.setUp must have run first.
 */
package en.kepham.english.toeic.navigation;

import android.content.Intent;
import android.view.View;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.remove_ads.RemoveAdsActivity;

class RemoveAdsClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    RemoveAdsClickListener(NavigationDrawerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), RemoveAdsActivity.class);
        this.fragment.startActivity(intent);
        // Placed right after startActivity so that the push-up transition applies to this launch.
        this.fragment.getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        this.fragment.drawerLayout.closeDrawers();
    }

}
