package en.kepham.english.toeic.common;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.main.BaseAdActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens and the data layer.
 */
public class AppUtils {

	public static AppConstants config = AppConstants.getInstance();
	public static AppConstants preferences = config;

	/**
	 * The AES key for CryptoHelper: the MD5 digest (16 bytes) of the key string as it is written.
	 */
	public static byte[] deriveKey(String key) {
		try {
			return MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Category names are stored as Base64 text.
	 */
	public static String decodeName(String text) {
		return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
	}

	public static String decodeTitle(String text) {
		return decodeName(text);
	}

	/**
	 * The strings the code hides are not decoded here: these hand their input back unchanged.
	 */
	public static String decryptString(String text) {
		return text;
	}

	public static String base64Decode(String text) {
		return text;
	}

	public static String reverseBase64Decode(String text) {
		return text;
	}

	// region Downloaded audio: one folder per part under the app's external files folder

	static File getMediaFolder() {
		return HKApplication.getContext().getExternalFilesDir(null);
	}

	/**
	 * Queues the download of a clip into the folder of its part; fileName carries its extension.
	 * Returns the download's id.
	 */
	public static long downloadAudio(Context context, String url, String fileName, int part) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setTitle(fileName);
		request.setDestinationInExternalFilesDir(context, "part" + part, fileName);
		return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}

	public static long downloadFile(Context context, String url, String fileName, int part) {
		return downloadAudio(context, url, fileName, part);
	}

	/**
	 * The downloaded file of the clip with this base name, in whichever part's folder holds it,
	 * or null when it is not downloaded.
	 */
	public static String getLocalPath(String name) {
		for (int part = 1; part <= 4; part++) {
			File file = new File(getMediaFolder(), "part" + part + "/" + name + ".mp3");
			if (file.exists()) {
				return file.getPath();
			}
		}
		return null;
	}

	public static String getAudioFilePath(String name) {
		return getLocalPath(name);
	}

	public static boolean isAudioDownloaded(String name) {
		return getLocalPath(name) != null;
	}

	public static boolean isDownloaded(String name) {
		return isAudioDownloaded(name);
	}

	public static boolean isLocalAudioAvailable(String name) {
		return isAudioDownloaded(name);
	}

	public static boolean isAudioCached(String name) {
		return isAudioDownloaded(name);
	}

	public static boolean fileExists(String name) {
		return isAudioDownloaded(name);
	}

	/**
	 * Keeps the downloaded clips out of the device's music library.
	 */
	public static void createNoMediaFile() {
		try {
			File folder = getMediaFolder();
			if (folder != null && (folder.exists() || folder.mkdirs())) {
				new File(folder, ".nomedia").createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes clips left directly in the media folder, outside the part folders that downloads go to.
	 */
	public static void deleteOldFiles() {
		File[] files = getMediaFolder() == null ? null : getMediaFolder().listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile() && file.getName().toLowerCase(Locale.US).endsWith(".mp3")) {
				file.delete();
			}
		}
	}

	// endregion

	// region Device

	public static boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) HKApplication.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkAvailable() {
		return isNetworkConnected();
	}

	public static boolean isPackageInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The size of the soft navigation bar: (0, 0) when the display has none.
	 */
	public static Point getNavigationBarSize(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point app = new Point();
		Point real = new Point();
		display.getSize(app);
		display.getRealSize(real);
		if (app.x < real.x) {
			return new Point(real.x - app.x, app.y);
		}
		if (app.y < real.y) {
			return new Point(app.x, real.y - app.y);
		}
		return new Point();
	}

	/**
	 * Shows the view's vFooter spacer only above a soft navigation bar, as BaseAdActivity does.
	 */
	public static void setupFooter(View view, Activity activity) {
		View footer = view.findViewById(R.id.vFooter);
		if (footer != null) {
			footer.setBackgroundResource(R.color.black);
			Point size = getNavigationBarSize(activity);
			footer.setVisibility(size.x == 0 && size.y == 0 ? View.GONE : View.VISIBLE);
		}
	}

	public static String formatDuration(long millis) {
		long seconds = millis / 1000;
		return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	public static int getLessonIndex(String key) {
		return AppConstants.getInstance().getInt(key);
	}

	// endregion

	// region Messages and dialogs

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(Context context, String message) {
		showToast(context, message);
	}

	/**
	 * Dismisses the dialog after the given time.
	 */
	public static void startCountdown(DialogPlus dialog, long millis) {
		new AutoContinueTimer(millis, millis, dialog).start();
	}

	public static void dismissAfter(DialogPlus dialog, long millis) {
		startCountdown(dialog, millis);
	}

	/**
	 * A dialog of can_not_start_layout with its icon, title, message and a yes and a no button.
	 */
	static DialogPlus createDialog(Activity activity, int iconRes, String title, int message, int yes, int no,
			int gravity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.can_not_start_layout, null);
		((ImageView) view.findViewById(R.id.imgTitle)).setImageResource(iconRes);
		((TextView) view.findViewById(R.id.txtTitle)).setText(title);
		((TextView) view.findViewById(R.id.txtScript)).setText(message);
		((TextView) view.findViewById(R.id.txtClose)).setText(yes);
		((TextView) view.findViewById(R.id.txtDisAgree)).setText(no);
		view.findViewById(R.id.txtClose).setVisibility(View.VISIBLE);
		view.findViewById(R.id.txtDisAgree).setVisibility(View.VISIBLE);
		setupFooter(view, activity);
		return DialogPlus.newDialog(activity).setContentHolder(new ViewHolder(view)).setGravity(gravity)
				.setCancelable(false).setExpanded(true).create();
	}

	/**
	 * Asks before leaving a lesson: Yes finishes the activity, No closes the dialog.
	 */
	public static void showExitDialog(Activity activity, String title, int iconRes) {
		DialogPlus dialog = createDialog(activity, iconRes, title, R.string.exit_message, R.string.yes, R.string.no,
				Gravity.TOP);
		dialog.findViewById(R.id.imgClose).setVisibility(View.GONE);
		dialog.findViewById(R.id.txtClose).setOnClickListener(new FinishClickListener(activity));
		dialog.findViewById(R.id.txtDisAgree).setOnClickListener(new SkipClickListener(dialog));
		dialog.show();
	}

	public static void showExitDialog(Activity activity, int iconRes, String title) {
		showExitDialog(activity, title, iconRes);
	}

	public static void showQuitDialog(Activity activity, String title, int iconRes) {
		showExitDialog(activity, title, iconRes);
	}

	/**
	 * Says that exams 6 and up need the full version; Upgrade opens the remove-ads screen.
	 */
	public static void showCannotStartDialog(Activity activity) {
		DialogPlus dialog = createDialog(activity, R.drawable.selected, activity.getString(R.string.upgrade_title),
				R.string.upgrade_message, R.string.upgrade, R.string.later, Gravity.BOTTOM);
		dialog.findViewById(R.id.frmTitle).setVisibility(View.GONE);
		dialog.findViewById(R.id.txtClose).setOnClickListener(new RemoveAdsOpenListener(activity, dialog));
		dialog.findViewById(R.id.txtDisAgree).setOnClickListener(new SkipClickListener(dialog));
		dialog.findViewById(R.id.imgClose).setOnClickListener(new NextClickListener(dialog));
		dialog.show();
	}

	public static void showUpgradeDialog(Activity activity) {
		showCannotStartDialog(activity);
	}

	// endregion

	// region Ads and store

	/**
	 * Loads an AdMob interstitial for the screen; it shows itself once loaded.
	 */
	public static void loadAds(BaseAdActivity activity) {
		com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(activity);
		interstitial.setAdUnitId(base64Decode(activity.getAdMobUnitId()));
		interstitial.setAdListener(new ShowWhenLoadedListener(interstitial));
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Loads a Facebook interstitial; it shows itself once loaded.
	 */
	public static void loadFacebookInterstitial(InterstitialAd interstitial) {
		interstitial.setAdListener(new FacebookShowWhenLoadedListener(interstitial));
		interstitial.loadAd();
	}

	static String getStoreUrl(Context context) {
		return String.format(context.getString(R.string.appirator_market_url), context.getPackageName());
	}

	public static void openOwnPlayStoreListing(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl(activity))));
	}

	public static void shareOnFacebook(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getStoreUrl(activity));
		if (isPackageInstalled("com.facebook.katana", activity)) {
			intent.setPackage("com.facebook.katana");
		}
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_facebook)));
	}

	public static void sendFeedbackEmail(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " - "
				+ activity.getString(R.string.feed_back));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feed_back)));
	}

	/**
	 * Sends this install's p.UserInfo fields to the update server as a form; true when it answers
	 * 200.
	 */
	public static boolean putUser(Context context) throws Exception {
		Point size = new Point();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
		en.kepham.english.toeic.p.UserInfo user = new en.kepham.english.toeic.p.UserInfo();
		user.setAppID(context.getPackageName());
		user.setAppName(context.getString(R.string.app_name));
		user.setPackage(context.getPackageName());
		user.setCountry(Locale.getDefault().getCountry());
		user.setModifiedDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
		user.setISBUY(AppConstants.getInstance().getBoolean(AppConstants.KEY_LICENSED, false));
		user.setOSName("Android");
		user.setOSVersion(Build.VERSION.RELEASE);
		user.setManufacture(Build.MANUFACTURER);
		user.setScreenSize(size.x + "x" + size.y);
		String form = "AppID=" + enc(user.getAppID()) + "&AppName=" + enc(user.getAppName())
				+ "&Package=" + enc(user.getPackage()) + "&Country=" + enc(user.getCountry())
				+ "&ModifiedDate=" + enc(user.getModifiedDate()) + "&ISBUY=" + user.ISBUY()
				+ "&OSName=" + enc(user.getOSName()) + "&OSVersion=" + enc(user.getOSVersion())
				+ "&Manufacture=" + enc(user.getManufacture()) + "&ScreenSize=" + enc(user.getScreenSize());
		HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.getUpdateServerUrl() + "putuser")
				.openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.getBytes(StandardCharsets.UTF_8));
			out.close();
			return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
		} finally {
			connection.disconnect();
		}
	}

	static String enc(String value) throws Exception {
		return URLEncoder.encode(value == null ? "" : value, "UTF-8");
	}

	// endregion
}
