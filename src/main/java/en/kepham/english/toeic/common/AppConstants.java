package en.kepham.english.toeic.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Singleton over the default SharedPreferences, plus static preference keys and values. The first
 * getInstance() call needs HKApplication.getContext() to be ready.
 */
public class AppConstants {

    public static String audioUrlKey = "URLAudio";
    public static String appJsonKey = "APPJSON";
    public static String prAppKey = "PRApp";
    public static String prAppTempKey = "PRAppTemp";
    public static String dbVersionKey = "DBVersionKey";
    public static String appVersionKey = "AppVersionKey";
    public static String removeAdsKey = "isRemoveAds";
    public static String updateServerKey = "UpdateServer";

    private static AppConstants instance;

    public static int storedInt = 0;

    //region: Properties
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mSharedPreferencesEditor;
    //endregion

    //region: Constructor
    private AppConstants() {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(HKApplication.getContext());
        // One editor is kept for the life of the instance and reused by every put method.
        mSharedPreferencesEditor = mSharedPreferences.edit();
    }

    /**
     * Creates the instance on first call; later calls return the same one.
     */
    public static AppConstants getInstance() {
        if (instance == null) {
            instance = new AppConstants();
        }
        return instance;
    }
    //endregion

    public String getString(String tag) {
        // Returns null when the tag is absent; the URL getters below check for that.
        return mSharedPreferences.getString(tag, null);
    }

    public int getInt(String tag) {
        // Returns -1 when the tag is absent, so any stored value of 0 or more compares as larger.
        return mSharedPreferences.getInt(tag, -1);
    }

    public boolean getBoolean(String tag, boolean defaultValue) {
        return mSharedPreferences.getBoolean(tag, defaultValue);
    }

    public AppConstants putString(String tag, String value) {
        // Remove and put go through the same editor. commit() writes synchronously before
        // returning.
        mSharedPreferencesEditor.remove(tag);
        mSharedPreferencesEditor.putString(tag, value);
        mSharedPreferencesEditor.commit();
        // Returns the instance so puts can be chained.
        return AppConstants.this;
    }

    public AppConstants putInt(String tag, int value) {
        mSharedPreferencesEditor.remove(tag);
        mSharedPreferencesEditor.putInt(tag, value);
        mSharedPreferencesEditor.commit();
        return AppConstants.this;
    }

    /**
     * Commits twice: first the removal, then the new value.
     */
    public AppConstants putBoolean(String tag, boolean value) {
        mSharedPreferencesEditor.remove(tag);
        mSharedPreferencesEditor.commit();

        mSharedPreferencesEditor.putBoolean(tag, value);
        mSharedPreferencesEditor.commit();
        return AppConstants.this;
    }

    public static String encodedValueA = "REVWUFJPVk4xMjM=";
    public static String SECRET_KEY = encodedValueA;
    public static String encodedValueB = "pLJzQpzRxH9+C4PgyUlqzw==";

    public static String page1UrlSource = "uYTGrFTLzFwL2NpZW90L3Rlbi50YWxmdC8vOnB0dGg=YuT=";
    public static String page2UrlSource = "uYTGrFTLzJwL2NpZW90L3Rlbi50YWxmdC8vOnB0dGg=YuT=";
    public static String page3UrlSource = "uYTGrFTLzNwL2NpZW90L3Rlbi50YWxmdC8vOnB0dGg=YuT=";
    public static String page4UrlSource = "uYTGrFTLzRwL2NpZW90L3Rlbi50YWxmdC8vOnB0dGg=YuT=";

    /**
     * Default comes from AppUtils.reverseBase64Decode. A non-blank value under audioUrlKey
     * replaces it, with "toeic/p1/" appended directly. For example, stored "X/" gives
     * "X/toeic/p1/". No separator is added, so the stored value needs its own trailing slash.
     */
    public static String getPage1Url() {
        String srs = AppUtils.reverseBase64Decode(page1UrlSource);
        String url = getInstance().getString(AppConstants.audioUrlKey);
        // A value that is only whitespace counts as absent and keeps the default.
        if (url != null && url.trim().length() > 0) {
            srs = url + "toeic/p1/";
        }
        return srs;
    }
    /**
     * Same rule as getPage1Url, with suffix "toeic/p2/".
     */
    public static String getPage2Url() {
        String srs = AppUtils.reverseBase64Decode(page2UrlSource);
        String url = getInstance().getString(AppConstants.audioUrlKey);
        if (url != null && url.trim().length() > 0) {
            srs = url + "toeic/p2/";
        }
        return srs;
    }
    /**
     * Same rule as getPage1Url, with suffix "toeic/p3/".
     */
    public static String getPage3Url() {
        String srs = AppUtils.reverseBase64Decode(page3UrlSource);
        String url = getInstance().getString(AppConstants.audioUrlKey);
        if (url != null && url.trim().length() > 0) {
            srs = url + "toeic/p3/";
        }
        return srs;
    }
    /**
     * Same rule as getPage1Url, with suffix "toeic/p4/".
     */
    public static String getPage4Url() {
        String srs = AppUtils.reverseBase64Decode(page4UrlSource);
        String url = getInstance().getString(AppConstants.audioUrlKey);
        if (url != null && url.trim().length() > 0) {
            srs = url + "toeic/p4/";
        }
        return srs;
    }

    /**
     * A non-blank value under audioUrlKey is returned as is, with no path appended.
     */
    public static String getUpdateServerUrl() {
        String srs = AppUtils.reverseBase64Decode("YuHt3T6L3Rlbi50YWxmdC8vOnB0dGg=0uY3=");
        String url = getInstance().getString(AppConstants.audioUrlKey);
        if (url != null && url.trim().length() > 0) {
            srs = url;
        }
        return srs;
    }

    public static String getPart1MediaPath() { return getPage1Url(); }
    public static String getPart2MediaPath() { return getPage2Url(); }
    public static String getPart3MediaPath() { return getPage3Url(); }
    public static String getPart4MediaPath() { return getPage4Url(); }
    public static String getRlMediaPath() { return getUpdateServerUrl(); }

    public static String packageName = "en.kepham.english.toeic";

    public static String encodedValueC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoLwgQZ//hBZIfEifY/dhlimUy5aog6nF7vhQ10pqKQ2Liz+oVLs6l3b/SsP7AkJqLYw/TyW51itHxGhrAvN9Zb0Fbd+LAEsM6KhgEHLTvLK3KU5EmTpW4phmviJGVr4t0z5QU8yPjIh3OPV1wryvb+K3tX8R82xWIJabwrrXU6EmhxlPs2kCXyhgK/5Yre0ZiCKSO7xnCIXTs96ROyPY39fntbKN8TCW057ipnH3ppxkyzUig/bAQZsZ8zs/lMjyNy2KZ1baxw4MIKidF0gof6VcPavYV/ypH3sza0nccWMVELRa0E+4vzLWBtVcpWaw27EBgK9cccIzjQ6imqhbZQIDAQAB";

    public static int blockSize = 16;

    public static boolean isEnabled = false;
    public static String prefixedValueA = "=ABDY2EtYXBwLXB1Yi04NTg3NTk2MjEwMzA3MTI5Lzk5ODkxNDkyOTc=";
    public static String prefixedValueB = "=DEFY2EtYXBwLXB1Yi04NTg3NTk2MjEwMzA3MTI5LzI0NjU4ODI0OTc=";
    public static String prefixedValueC = "=RFEY2EtYXBwLXB1Yi04NTg3NTk2MjEwMzA3MTI5LzM5NDI2MTU2OTQ=";
    public static String prefixedValueD = "=DEDY2EtYXBwLXB1Yi04NTg3NTk2MjEwMzA3MTI5LzcwODkxNjMyOTU=";

    public static String encodedBlockA = "Sqbe5yKhHVgppDDq+kTIYl+TXy8alcI1YNU6TRfHE0SdYPULrbnWeP7YczvVeSAD";
    public static String encodedBlockB = "Sqbe5yKhHVgppDDq+kTIYl+TXy8alcI1YNU6TRfHE0SdYPULrbnWeP7YczvVeSAD";
    public static String encodedBlockC = "Sqbe5yKhHVgppDDq+kTIYtOswmD5TxpZQH+/qsAtp5jvge9U8rdeseIEFUHRdB0f";
    public static String encodedBlockD = "Sqbe5yKhHVgppDDq+kTIYgeYpf18tyFnoGYxx4ykjyyLt/EC+byWvwU2eX5iV2Ul";
    public static String encodedBlockE = "Sqbe5yKhHVgppDDq+kTIYmA5tS4jDFkqXzNWaH/sSwS+9q+GtPchrt02e+/DlX6l";

    public static String prefixedValueE = "=ABDaHR0cDovL3d3dy52aWV0dGVscGxheS5jb20vY29uZmlnL3RvZWljdGVzdGVuLnR4dA==";
    public static String prefixedValueF = "=DEDaHR0cDovL3d3dy52aWV0dGVscGxheS5jb20vY29uZmlnL21hcHBlbi50eHQ=";

    public static String facebookAdsKey = "isFacebookAds";
    public static String encodedValueD = "==YhbnYudWRlLm9ycHZlZA==";

    /**
     * Keys 1 to 7 match groupIndex 1 to 7 in LessonSelectDialog.
     */
    public static String lessonIndexKey1 = "indexP1";
    public static String lessonIndexKey2 = "indexP2";
    public static String lessonIndexKey3 = "indexP3";
    public static String lessonIndexKey4 = "indexP4";
    public static String lessonIndexKey5 = "indexP5";
    public static String lessonIndexKey6 = "indexP6";
    public static String lessonIndexKey7 = "indexP7";
}
