/*
 * Supplies radius values and a tinted search icon for location settings. The default and fallback
 * radius both come from isUsingGmsNlp: 150 when none of three listed location packages is
 * installed, and 400 otherwise. Saved and temporary radii are kept under separate keys in the
 * location_pref preferences, and reads fall back to these defaults.
 */
package com.samsung.android.app.routines.location.address;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.ColorResources;
import com.samsung.android.app.routines.resources2.DrawableIds;

public class MapUtils {
    /**
     * Serves both as the lower bound that getSavedRadius enforces and as the value it reads when
     * nothing is saved.
     */
    private static final int DEFAULT_MIN_RADIUS = 150;

    private static final int DEFAULT_RADIUS_GMS = 150;
    private static final int DEFAULT_RADIUS_NGMS = 400;
    private static final int DEFAULT_MAX_RADIUS = 2000;

    public static int getDefaultRadius(Context context) {
        return isUsingGmsNlp(context) ?
                DEFAULT_RADIUS_GMS : DEFAULT_RADIUS_NGMS;
    }

    /**
     * Same result as getDefaultRadius; the radius readers use it when a stored value is missing or
     * too small.
     */
    public static int getFallbackRadius(Context context) {
        return isUsingGmsNlp(context) ?
                DEFAULT_RADIUS_GMS : DEFAULT_RADIUS_NGMS;
    }

    public static int getMinRadius() {
        return DEFAULT_MIN_RADIUS;
    }

    public static int getMaxRadius() {
        return DEFAULT_MAX_RADIUS;
    }

    /**
     * A stored value below 150 is replaced by the fallback, not by 150: a stored 100 gives 400
     * when a listed package is installed. With nothing stored, the default 150 passes the check
     * and is returned even where the fallback is 400. There is no upper clamp.
     */
    public static int getSavedRadius(Context context) {
        final SharedPreferences preference = context.getSharedPreferences(
                "location_pref", Context.MODE_PRIVATE);

        int radius = preference.getInt("location_radius", DEFAULT_MIN_RADIUS);
        if (radius < DEFAULT_MIN_RADIUS) {
            radius = getFallbackRadius(context);
        }
        return radius;
    }

    /**
     * Falls back only when the key is absent; a stored value is returned without any range check.
     */
    public static int getTempRadius(Context context) {

        final SharedPreferences preference = context.getSharedPreferences(
                "location_pref", Context.MODE_PRIVATE);
        return preference.getInt("location_radius_temp",
                getFallbackRadius(context));
    }

    /**
     * Returns false as soon as one of the three packages is found. A missing package throws
     * NameNotFoundException, which is logged and skipped, so the result is true only when none is
     * installed.
     */
    public static boolean isUsingGmsNlp(Context context) {
        String[] pkgNames = {"com.baidu.map.location",
                "com.amap.android.location",
                "com.tencent.android.location"};

        boolean usingGmsNlp = true;

        final PackageManager pm = context.getPackageManager();
        for (String pkgName : pkgNames) {
            try {
                if (pm.getPackageInfo(pkgName, 0) != null) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                RoutineLog.debug("MapUtils", "isUsingGMSNLP: pkg not founded " + pkgName);
            }
        }

        return usingGmsNlp;
    }

    /**
     * Returns null if the drawable can't be loaded. The drawable is tinted with the primary color
     * and drawn at its intrinsic size into a new ARGB bitmap; setBounds is needed because a
     * drawable with empty bounds draws nothing.
     */
    public static Bitmap createSearchLocationIcon(Context context) {
        final Drawable drawable = context.getDrawable(DrawableIds.reminder_search_location);
        if (drawable == null) {
            return null;
        }

        drawable.setTint(context.getColor(ColorResources.common_color_primary));
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }


    /**
     * apply writes to disk asynchronously but updates the in-memory value at once, so
     * getSavedRadius sees the value straight away. The value is stored without any range check.
     */
    public static void saveRadius(Context context, int radius) {
        final SharedPreferences preference = context.getSharedPreferences(
                "location_pref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preference.edit();
        editor.putInt("location_radius", radius);
        editor.apply();
    }

    /**
     * Uses its own key, so a temporary radius never overwrites the saved one.
     */
    public static void saveTempRadius(Context context, int radius) {
        final SharedPreferences preference = context.getSharedPreferences(
                "location_pref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preference.edit();
        editor.putInt("location_radius_temp", radius);
        editor.apply();
    }
}
