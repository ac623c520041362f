/*
 * Registers the user in the background: when the network is up it calls AppUtils.putUser and sets
 * PREF_USER_REGISTERED on success; an offline run does nothing, and a failure is only logged.
 */
package en.kepham.english.toeic.main;

import android.util.Log;

import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;

class PutUserRunnable implements Runnable{

    final MainActivity activity;

    PutUserRunnable(MainActivity activity){
        this.activity = activity;
    }



    @Override
    public void run() {
        try{
            if(AppUtils.isNetworkConnected()){
                boolean isSuccess = AppUtils.putUser(activity);
                if(isSuccess){
                    AppConstants.getPrefs().setBoolean(AppConstants.PREF_USER_REGISTERED, true);
                    Log.d("PUT_USER", "success");
                }else{
                    Log.d("PUT_USER", "fail");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
