/*
 * Stand-in for skin-support 3.x's SkinCompatResources (skin.support.content.res, not served):
 * resource look-up for the "build-in" skin strategy. With skin "night" loaded, R.color.colorPrimary
 * resolves to the app's colorPrimary_night if it exists, else to colorPrimary itself.
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import skin.support.utils.SkinPreference;

/**
 * Skinned resource values: the resource named {@code <entry>_<skin name>} of the same type in the
 * app's package, falling back to the given resource.
 */
public final class SkinCompatResources {

    private SkinCompatResources() {
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, skinnedId(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, skinnedId(context, resId));
    }

    /** The id of the skinned variant of the resource, or the resource itself if there is none. */
    private static int skinnedId(Context context, int resId) {
        String skinName = SkinPreference.getInstance().getSkinName();
        if (TextUtils.isEmpty(skinName)) {
            return resId;
        }
        Resources res = context.getResources();
        int skinnedId = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skinName,
                res.getResourceTypeName(resId), context.getPackageName());
        return skinnedId != 0 ? skinnedId : resId;
    }
}
