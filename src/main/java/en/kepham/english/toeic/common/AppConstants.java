/*
 * Holds the app's preference keys, edition flags, hidden ad and server strings, and a lazily
 * created singleton that wraps the default SharedPreferences. Callers reach the store through
 * getInstance or its aliases getPrefs and getPreferences. They read with getString, getInt and
 * getBoolean and write with the put and set methods, each of which commits at once. The page URL
 * getters start from a built-in string passed through AppUtils.reverseBase64Decode, and a
 * non-blank value stored under audioUrlKey replaces it. Many public fields are plain copies of
 * others, taken once when the class loads.
 */
package en.kepham.english.toeic.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppConstants {

    /**
     * Preference key of the server base that the URL getters below prefer over their built-in
     * strings.
     */
    public static String audioUrlKey = "URLAudio";
    public static String appJsonKey = "APPJSON";
    /**
     * AgreeClickListener copies the value under prAppTempKey into prAppKey only when it is larger,
     * so prAppKey keeps the highest value seen.
     */
    public static String prAppKey = "PRApp";
    public static String prAppTempKey = "PRAppTemp";
    public static String dbVersionKey = "DBVersionKey";
    public static String appVersionKey = "AppVersionKey";
    /**
     * Preference key of the single flag that every alias below shares.
     */
    public static String removeAdsKey = "isRemoveAds";
    public static String updateServerKey = "UpdateServer";

    // The same keys under the names the screens use. A purchase, the licence, removed ads and
    // unlocked exams are one flag.
    public static String KEY_DB_VERSION = dbVersionKey;
    public static String KEY_LICENSED = removeAdsKey;
    public static String PREF_ADS_REMOVED = removeAdsKey;
    public static String KEY_REMOVE_ADS = removeAdsKey;
    public static String KEY_UNLOCKED = removeAdsKey;
    public static String LESSON_UNLOCK_KEY = removeAdsKey;
    public static String UNLOCK_ALL_KEY = removeAdsKey;
    public static String UNLOCK_KEY = removeAdsKey;
    public static String KEY_PURCHASED = removeAdsKey;
    /**
     * A separate flag from removeAdsKey, stored under its own key.
     */
    public static String PREF_USER_REGISTERED = "isUserRegistered";
    /** The store's product id of the licence. */
    public static String SKU_LICENSE = "toeic_license";
    /** The version of the shipped database; a change rebuilds it on the next start. */
    public static final int DATABASE_VERSION = 1;
    /** The music volume lessons go back to after playing at full volume. */
    public static final int DEFAULT_VOLUME = 8;
    // This build is not a paid build: exams 6 and up need the licence.
    public static final boolean isPaid = false;
    /**
     * Like isPaid, these are static final booleans with literal values, so Java inlines them into
     * the code that reads them. Changing one needs that code rebuilt too.
     */
    public static final boolean IS_PREMIUM = false;
    public static final boolean isPremium = false;
    public static final boolean IS_UNLOCKED = false;
    public static final boolean isFullVersion = false;

    /**
     * Created on the first getInstance call, then shared by every caller.
     */
    private static AppConstants instance;

    /**
     * A mutable static that starts at 0 and is separate from the preference store.
     */
    public static int storedInt = 0;

    //region: Properties
    private SharedPreferences mSharedPreferences;
    /**
     * One editor is kept for the life of the singleton. Each put method stages its change on it
     * and commits straight away, so no change waits for a later call.
     */
    private SharedPreferences.Editor mSharedPreferencesEditor;
    //endregion

    //region: Constructor
    private AppConstants() {
        // HKApplication.getContext() must return a usable context by the first getInstance call,
        // because the preferences are opened here and nowhere else.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(HKApplication.getContext());
        mSharedPreferencesEditor = mSharedPreferences.edit();
    }

    /**
     * Lazy check-then-create. After the first call the same object comes back, so all screens
     * share one preferences handle and one editor.
     */
    public static AppConstants getInstance() {
        if (instance == null) {
            instance = new AppConstants();
        }
        return instance;
    }

    /**
     * getPrefs and getPreferences are aliases that return the same singleton.
     */
    public static AppConstants getPrefs() {
        return getInstance();
    }

    public static AppConstants getPreferences() {
        return getInstance();
    }
    //endregion

    public String getString(String tag) {
        // Returns null when tag was never stored. The URL getters rely on this null to fall back
        // to their built-in strings.
        return mSharedPreferences.getString(tag, null);
    }

    public int getInt(String tag) {
        // -1 marks a missing key, so a stored -1 can't be told apart from no value.
        // AgreeClickListener's comparison depends on this default.
        return mSharedPreferences.getInt(tag, -1);
    }

    public boolean getBoolean(String tag, boolean defaultValue) {
        return mSharedPreferences.getBoolean(tag, defaultValue);
    }

    public AppConstants putString(String tag, String value) {
        mSharedPreferencesEditor.remove(tag);
        mSharedPreferencesEditor.putString(tag, value);
        // commit writes synchronously and blocks the calling thread until the write ends.
        mSharedPreferencesEditor.commit();
        // Returns the singleton so calls can be chained, as in putInt(a, 1).putString(b, s).
        return AppConstants.this;
    }

    public AppConstants putInt(String tag, int value) {
        mSharedPreferencesEditor.remove(tag);
        mSharedPreferencesEditor.putInt(tag, value);
        mSharedPreferencesEditor.commit();
        return AppConstants.this;
    }

    /**
     * setInt and setBoolean are aliases for putInt and putBoolean.
     */
    public AppConstants setInt(String tag, int value) {
        return putInt(tag, value);
    }

    public AppConstants setBoolean(String tag, boolean value) {
        return putBoolean(tag, value);
    }

    public AppConstants putBoolean(String tag, boolean value) {
        // The removal is committed on its own before the new value is staged, so each call makes
        // two commits.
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
     * The built-in string is always decoded, even when a stored value wins. If nothing usable is
     * stored under audioUrlKey, the decoded string is returned. With "base/" stored, the result is
     * "base/toeic/p1/". A value of only spaces counts as empty because of the trim, but a value
     * that is used is appended untrimmed, so it needs its own trailing slash.
     */
    public static String getPage1Url() {
        String srs = AppUtils.reverseBase64Decode(page1UrlSource);
        String url = getInstance().getString(AppConstants.audioUrlKey);
        if (url != null && url.trim().length() > 0) {
            srs = url + "toeic/p1/";
        }
        return srs;
    }
    /**
     * Same rule as getPage1Url, with the p2 folder.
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
     * Same rule as getPage1Url, with the p3 folder.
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
     * Same rule as getPage1Url, with the p4 folder.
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
     * Reads the same audioUrlKey as the page getters but returns the stored base with no folder
     * added. If nothing usable is stored, it falls back to its inline built-in string.
     */
    public static String getUpdateServerUrl() {
        String srs = AppUtils.reverseBase64Decode("YuHt3T6L3Rlbi50YWxmdC8vOnB0dGg=0uY3=");
        String url = getInstance().getString(AppConstants.audioUrlKey);
        if (url != null && url.trim().length() > 0) {
            srs = url;
        }
        return srs;
    }

    /**
     * Part-named aliases. getPart1MediaPath through getPart4MediaPath map to pages 1 to 4, and
     * getRlMediaPath and getBasePath both return the update server URL.
     */
    public static String getPart1MediaPath() { return getPage1Url(); }
    public static String getPart2MediaPath() { return getPage2Url(); }
    public static String getPart3MediaPath() { return getPage3Url(); }
    public static String getPart4MediaPath() { return getPage4Url(); }
    public static String getRlMediaPath() { return getUpdateServerUrl(); }
    public static String getBasePath() { return getUpdateServerUrl(); }

    public static String packageName = "en.kepham.english.toeic";

    public static String encodedValueC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoLwgQZ//hBZIfEifY/dhlimUy5aog6nF7vhQ10pqKQ2Liz+oVLs6l3b/SsP7AkJqLYw/TyW51itHxGhrAvN9Zb0Fbd+LAEsM6KhgEHLTvLK3KU5EmTpW4phmviJGVr4t0z5QU8yPjIh3OPV1wryvb+K3tX8R82xWIJabwrrXU6EmhxlPs2kCXyhgK/5Yre0ZiCKSO7xnCIXTs96ROyPY39fntbKN8TCW057ipnH3ppxkyzUig/bAQZsZ8zs/lMjyNy2KZ1baxw4MIKidF0gof6VcPavYV/ypH3sza0nccWMVELRa0E+4vzLWBtVcpWaw27EBgK9cccIzjQ6imqhbZQIDAQAB";

    public static int blockSize = 16;

    public static boolean isEnabled = false;
    /**
     * TEST_MODE copies isEnabled once, at class load, so assigning isEnabled later leaves
     * TEST_MODE unchanged.
     */
    public static boolean TEST_MODE = isEnabled;
    public static String prefixedValueA = "=ABDY2EtYXBwLXB1Yi04NTg3NTk2MjEwMzA3MTI5Lzk5ODkxNDkyOTc=";
    public static String prefixedValueB = "=DEFY2EtYXBwLXB1Yi04NTg3NTk2MjEwMzA3MTI5LzI0NjU4ODI0OTc=";
    public static String prefixedValueC = "=RFEY2EtYXBwLXB1Yi04NTg3NTk2MjEwMzA3MTI5LzM5NDI2MTU2OTQ=";
    public static String prefixedValueD = "=DEDY2EtYXBwLXB1Yi04NTg3NTk2MjEwMzA3MTI5LzcwODkxNjMyOTU=";

    public static String encodedBlockA = "Sqbe5yKhHVgppDDq+kTIYl+TXy8alcI1YNU6TRfHE0SdYPULrbnWeP7YczvVeSAD";
    public static String encodedBlockB = "Sqbe5yKhHVgppDDq+kTIYl+TXy8alcI1YNU6TRfHE0SdYPULrbnWeP7YczvVeSAD";
    public static String encodedBlockC = "Sqbe5yKhHVgppDDq+kTIYtOswmD5TxpZQH+/qsAtp5jvge9U8rdeseIEFUHRdB0f";
    public static String encodedBlockD = "Sqbe5yKhHVgppDDq+kTIYgeYpf18tyFnoGYxx4ykjyyLt/EC+byWvwU2eX5iV2Ul";
    public static String encodedBlockE = "Sqbe5yKhHVgppDDq+kTIYmA5tS4jDFkqXzNWaH/sSwS+9q+GtPchrt02e+/DlX6l";

    // The AdMob unit ids of the screens, in their hidden form.
    public static String ADMOB_AD_UNIT_ID = prefixedValueA;
    public static String ADMOB_UNIT_ID = prefixedValueA;
    public static String adUnitIdB = prefixedValueA;
    public static String LESSON1_ADMOB_UNIT_ID = prefixedValueB;
    public static String adUnitIdA = prefixedValueB;
    public static String AD_MOB_UNIT_LESSON = prefixedValueB;
    public static String ADMOB_UNIT_2 = prefixedValueB;
    public static String LESSON6_ADMOB_ID = prefixedValueB;
    public static String ADMOB_UNIT_P7 = prefixedValueB;
    public static String RESULT_ADMOB_UNIT_ID = prefixedValueC;
    public static String adUnitIdC = prefixedValueC;
    public static String AD_MOB_UNIT_RESULT = prefixedValueC;
    public static String ADMOB_UNIT_1 = prefixedValueC;
    public static String RESULT6_ADMOB_ID = prefixedValueC;
    public static String ADMOB_UNIT_RESULT = prefixedValueC;
    public static String admobUnitId = prefixedValueC;
    public static String AD_MOB_UNIT_ID = prefixedValueD;
    public static String DETAIL_P3_PRIMARY_ID = prefixedValueD;

    // The Facebook placement ids of the screens, in their hidden form.
    public static String FACEBOOK_AD_UNIT_ID = encodedBlockA;
    public static String FACEBOOK_UNIT_ID = encodedBlockA;
    public static String facebookAdUnitId = encodedBlockA;
    public static String ENC_INTERSTITIAL_AD_ID = encodedBlockB;
    public static String LESSON1_FACEBOOK_UNIT_ID = encodedBlockC;
    public static String cipherKeyA = encodedBlockC;
    public static String FB_UNIT_LESSON = encodedBlockC;
    public static String FACEBOOK_UNIT_2 = encodedBlockC;
    public static String LESSON6_FACEBOOK_ID = encodedBlockC;
    public static String FACEBOOK_UNIT_P7 = encodedBlockC;
    public static String RESULT_FACEBOOK_UNIT_ID = encodedBlockD;
    public static String facebookAdUnitKey = encodedBlockD;
    public static String FB_UNIT_RESULT = encodedBlockD;
    public static String FACEBOOK_UNIT_1 = encodedBlockD;
    public static String RESULT6_FACEBOOK_ID = encodedBlockD;
    public static String FACEBOOK_UNIT_RESULT = encodedBlockD;
    public static String facebookUnitId = encodedBlockD;
    public static String DETAIL_P3_SECONDARY_ID = encodedBlockE;
    public static String ENC_NATIVE_AD_ID = encodedBlockE;

    public static String prefixedValueE = "=ABDaHR0cDovL3d3dy52aWV0dGVscGxheS5jb20vY29uZmlnL3RvZWljdGVzdGVuLnR4dA==";
    public static String prefixedValueF = "=DEDaHR0cDovL3d3dy52aWV0dGVscGxheS5jb20vY29uZmlnL21hcHBlbi50eHQ=";

    /**
     * Preference key of whether to use Facebook ads. PREF_USE_FACEBOOK_ADS is the same key.
     */
    public static String facebookAdsKey = "isFacebookAds";
    public static String PREF_USE_FACEBOOK_ADS = facebookAdsKey;
    public static String encodedValueD = "==YhbnYudWRlLm9ycHZlZA==";

    /**
     * One key per part. LessonSelectDialog picks the key that matches its groupIndex, 1 to 7, to
     * find the exam to highlight.
     */
    public static String lessonIndexKey1 = "indexP1";
    public static String lessonIndexKey2 = "indexP2";
    public static String lessonIndexKey3 = "indexP3";
    public static String lessonIndexKey4 = "indexP4";
    public static String lessonIndexKey5 = "indexP5";
    public static String lessonIndexKey6 = "indexP6";
    public static String lessonIndexKey7 = "indexP7";
    // The last exam opened in each part, under the names the menus use.
    public static String KEY_SELECTED_EXAM = lessonIndexKey1;
    public static String LAST_LESSON_KEY = lessonIndexKey2;
    public static String LAST_ITEM_KEY = lessonIndexKey3;
    public static String KEY_EXAM_POSITION = lessonIndexKey4;
    public static String KEY_LAST_POSITION = lessonIndexKey5;
    public static String KEY_LAST_EXAM_POS = lessonIndexKey6;
    public static String LAST_POSITION_KEY = lessonIndexKey7;
}
