/*
 * Posted with a delay by SplashScreen; opens MainActivity with CLEAR_TOP and finishes the splash
 * so Back does not return to it.
 */
package en.kepham.english.toeic.main;

import android.content.Intent;

class StartMainActivityRunnable implements Runnable {
    final SplashScreen splashScreen;

    StartMainActivityRunnable(SplashScreen screen) {
        splashScreen = screen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashScreen.getApplication(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        splashScreen.startActivity(intent);
        splashScreen.finish();
    }
}
