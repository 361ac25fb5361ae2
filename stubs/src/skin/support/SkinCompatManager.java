/*
 * Stand-in for skin-support 3.x's SkinCompatManager (skin.support, not served): skin switching
 * with the "build-in" strategy only (skinned resources are the app's own <entry>_<skin name>
 * resources, looked up by SkinCompatResources). Loading stores the choice in SkinPreference and
 * tells the SkinCompatSupportable views of the open activities to re-apply it. Other strategies
 * (skin packages) are not supported and report a failure.
 */
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import skin.support.utils.SkinPreference;
import skin.support.widget.SkinCompatSupportable;

/**
 * Loads and restores skins for the whole app.
 */
public class SkinCompatManager {

    /** No skin: the app's own resources. */
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    /** Skin resources built into the app, named with the skin name as suffix. */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static SkinCompatManager sInstance;

    private final Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();

    /** Told how loading a skin went. */
    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Application application) {
        mApplication = application;
        SkinPreference.init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    /**
     * Sets up skinning for the app (no per-activity set-up needed); call once at start-up. A new
     * Application instance gets a new manager.
     */
    public static synchronized SkinCompatManager withoutActivity(Application application) {
        if (sInstance == null || sInstance.mApplication != application) {
            sInstance = new SkinCompatManager(application);
        }
        return sInstance;
    }

    /** The instance set up by withoutActivity(); null before it. */
    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    /** Loads the skin chosen last time, if any. */
    public void loadSkin() {
        SkinPreference preference = SkinPreference.getInstance();
        String skinName = preference.getSkinName();
        int strategy = preference.getSkinStrategy();
        if (!skinName.isEmpty() && strategy != SKIN_LOADER_STRATEGY_NONE) {
            loadSkin(skinName, null, strategy);
        }
    }

    /**
     * Loads the skin with the given name and strategy (only SKIN_LOADER_STRATEGY_BUILD_IN works)
     * and stores it as the current skin.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        if (strategy != SKIN_LOADER_STRATEGY_BUILD_IN || skinName == null || skinName.isEmpty()) {
            if (listener != null) {
                listener.onFailed("Unsupported skin " + skinName + " (strategy " + strategy + ")");
            }
            return;
        }
        SkinPreference.getInstance().setSkin(skinName, strategy);
        notifyUpdateSkin();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** Goes back to the app's own resources. */
    public void restoreDefaultTheme() {
        SkinPreference.getInstance().setSkin("", SKIN_LOADER_STRATEGY_NONE);
        notifyUpdateSkin();
    }

    private void notifyUpdateSkin() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getWindow() != null) {
                applySkin(activity.getWindow().peekDecorView());
            }
        }
    }

    private static void applySkin(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }
}
