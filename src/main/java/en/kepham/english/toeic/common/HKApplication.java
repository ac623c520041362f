/*
 * Saves the application context in a static field when the app starts, so code without its own
 * Context can get one; getContext returns null until onCreate has run.
 */
package en.kepham.english.toeic.common;

import android.app.Application;
import android.content.Context;

public class HKApplication extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		HKApplication.context = getApplicationContext();
	}

	public static Context getContext() {
		return HKApplication.context;
	}
}
