/*
 * Requests banner ads whenever a connectivity broadcast arrives, loading the AdMob view with a
 * fresh AdRequest and the Facebook view through loadAd, for whichever of the activity's fields is
 * non-null.
 */
package en.kepham.english.toeic.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

import en.kepham.english.toeic.common.AppConstants;

class ConnectivityReceiver extends BroadcastReceiver{

    final BaseAdActivity activity;

    ConnectivityReceiver(BaseAdActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try{

            // A new builder is made for each broadcast, so test devices are added only to this
            // request and only in TEST_MODE; failures are logged, and a later broadcast tries
            // again.
            AdRequest.Builder builder = new AdRequest.Builder();
            if (AppConstants.TEST_MODE) {
                // request test ads on these devices
                builder.addTestDevice("9DE562F24AB829694B827E79B338443A");
                builder.addTestDevice("CF6AAE80AF1DED37CBD1F8D8247978D5");
                builder.addTestDevice("10635AE0EB13669063A3C28E3FBED91E");
                builder.addTestDevice("FBC377B2DF15D9FF084B7ABFC74AD8A3");
                builder.addTestDevice("2CA231D6B050472DA75FD557FF20A197");
            }

            if (activity.adMobView != null) {
                activity.adMobView.loadAd(builder.build());
            }

            if (activity.fbAdView != null) {
                activity.fbAdView.loadAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
