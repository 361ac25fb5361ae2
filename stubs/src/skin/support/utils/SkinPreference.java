/*
 * Stand-in for skin-support 3.x's SkinPreference (skin.support.utils, not served): the chosen skin
 * (name and loader strategy), kept in the SharedPreferences file "meta-data" under "skin-name" and
 * "skin-strategy", where the app's screens listen for changes.
 */
package skin.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The persisted skin choice. An empty name means the default skin.
 */
public class SkinPreference {

    private static final String FILE_NAME = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";

    private static SkinPreference sInstance;

    private final Context mAppContext;
    private final SharedPreferences mPref;

    private SkinPreference(Context appContext) {
        mAppContext = appContext;
        mPref = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Opens the preference file of the context's application; SkinCompatManager calls this at
     * start-up.
     */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new SkinPreference(appContext);
        }
    }

    /** The instance created by init(); null before it. */
    public static SkinPreference getInstance() {
        return sInstance;
    }

    public String getSkinName() {
        return mPref.getString(KEY_SKIN_NAME, "");
    }

    public int getSkinStrategy() {
        return mPref.getInt(KEY_SKIN_STRATEGY, -1);
    }

    /** Stores the skin choice; listeners of the file hear about a changed name. */
    public void setSkin(String skinName, int strategy) {
        mPref.edit()
                .putString(KEY_SKIN_NAME, skinName)
                .putInt(KEY_SKIN_STRATEGY, strategy)
                .apply();
    }
}
