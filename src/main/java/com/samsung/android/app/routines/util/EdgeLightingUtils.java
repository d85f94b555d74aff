/*
 * Stores and resolves the edge lighting settings (effect, thickness, transparency, color index and
 * custom color) in one private SharedPreferences file, with a fallback for each key when it is
 * unset. Getters read straight from that file. Setters write with apply(), so later reads see the
 * new value at once while the disk write happens in the background. The resolving helpers turn
 * stored values into drawable ones: an effect string into an index, a thickness step into a pixel
 * dimension or an interpolated width, and a color index into either the stored custom color or a
 * palette entry.
 */
package com.samsung.android.app.routines.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.samsung.android.app.routines.R;

public class EdgeLightingUtils {
    /**
     * These are the four effect identifiers stored under EFFECT_KEY; reflection and glow also
     * select the type_2 maximum in the interpolated width calculation.
     */
    public static final String EDGE_LIGHTING_EFFECT_BASIC = "preload/basic";
    public static final String EDGE_LIGHTING_EFFECT_GLOW = "preload/glow";
    public static final String EDGE_LIGHTING_EFFECT_GRADATION = "preload/gradation";
    public static final String EDGE_LIGHTING_EFFECT_REFLECTION = "preload/reflection";

    /**
     * This is the number of equal steps between the minimum and maximum interpolated width, so
     * thickness 0 gives the minimum and 4 the maximum.
     */
    public static final int WIDTH_SIZE_MAX_RANGE = 4;
    public static final int TRANSPARENCY_DEFAULT = 0;

    /**
     * getEdgeLightingCustomColor returns this when no custom color has been stored.
     */
    public static final int DEFAULT_COLOR = -11761985;
    /**
     * Color indices below this count are not palette entries: index COLOR_LIST_CUSTOM_COLOR_INDEX
     * means the custom color, and palette entry i sits at color index i + 2.
     */
    public static final int COLOR_PRE_DEFINE_ITEM_COUNT = 2;

    /**
     * These are the thickness steps stored under THICKNESS_KEY; each one selects its own width
     * dimension in getEdgeLightingWidth(Context).
     */
    public static final int EDGE_LIGHTING_THICKNESS_TYPE_1 = 0;
    public static final int EDGE_LIGHTING_THICKNESS_TYPE_2 = 1;
    public static final int EDGE_LIGHTING_THICKNESS_TYPE_3 = 2;
    public static final int EDGE_LIGHTING_THICKNESS_TYPE_4 = 3;
    public static final int EDGE_LIGHTING_THICKNESS_TYPE_5 = 4;

    public static int COLOR_LIST_CUSTOM_COLOR_INDEX = 1;

    /**
     * The fourteen predefined colors are reached through color indices 2 to 15.
     */
    public static int[] DEFAULT_COLOR_LIST = {-13935182, -5866694, -5080200, -8833114, -7361340, -15437620, -10926158,
        -6207566, -3407736, -1888979, -951533, -1842432, -13579662, -16731470};

    public static final String SHARED_PREF = "perf";
    public static final String EFFECT_KEY = "effect";
    public static final String THICKNESS_KEY = "thickness";
    public static final String TRANSPARENCY_KEY = "transparency";
    public static final String COLOR_INDEX_KEY = "color_index";
    public static final String CUSTOM_COLOR_KEY = "custom_color";

    /**
     * Maps an effect identifier to its index: basic 0, gradation 1, glow 2, reflection 3, and any
     * other string -1. The effect must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static int getEdgeLightingEffectIndex(String effect) {
        int index;
        switch(effect) {
            case EDGE_LIGHTING_EFFECT_REFLECTION:
                index = 3;
                break;
            case EDGE_LIGHTING_EFFECT_BASIC:
                index = 0;
                break;
            case EDGE_LIGHTING_EFFECT_GLOW:
                index = 2;
                break;
            case EDGE_LIGHTING_EFFECT_GRADATION:
                index = 1;
                break;
            default:
                return -1;
        }
        if (index != 0) {
            if (index == 1) {
                return 1;
            }
            if (index == 2) {
                return 2;
            }
            if (index == 3) {
                return 3;
            }
            return -1;
        }
        return 0;
    }

    public static void setEdgeLightingEffect(Context context, String effect) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(EFFECT_KEY, effect);
        editor.apply();
    }

    public static String getEdgeLightingEffect(Context context) {
        // Falls back to the basic effect when nothing has been stored.
        return context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).getString(EFFECT_KEY, EDGE_LIGHTING_EFFECT_BASIC);
    }

    /**
     * Resolves the stored thickness step to a pixel size from resources. An unset step reads as 0
     * and gives the type_1 width, and a stored value outside 0 to 4 gives 0.
     */
    public static int getEdgeLightingWidth(Context context) {
        int thicknessStep = getEdgeLightingThickness(context);
        if (thicknessStep == EDGE_LIGHTING_THICKNESS_TYPE_1)
            return context.getResources().getDimensionPixelSize(R.dimen.edge_lighting_width_type_1);
        else if (thicknessStep == EDGE_LIGHTING_THICKNESS_TYPE_2)
            return context.getResources().getDimensionPixelSize(R.dimen.edge_lighting_width_type_2);
        else if (thicknessStep == EDGE_LIGHTING_THICKNESS_TYPE_3)
            return context.getResources().getDimensionPixelSize(R.dimen.edge_lighting_width_type_3);
        else if (thicknessStep == EDGE_LIGHTING_THICKNESS_TYPE_4)
            return context.getResources().getDimensionPixelSize(R.dimen.edge_lighting_width_type_4);
        else if (thicknessStep == EDGE_LIGHTING_THICKNESS_TYPE_5)
            return context.getResources().getDimensionPixelSize(R.dimen.edge_lighting_width_type_5);

        return 0;
    }

    public static int getEdgeLightingColor(Context context, int index) {
        // Only index 1 selects the stored custom color; every other index goes through the palette
        // lookup.
        if (index == COLOR_LIST_CUSTOM_COLOR_INDEX)
            return getEdgeLightingCustomColor(context);
        else
            return getEdgeLightingPreDefineColor(index);
    }

    public static int getEdgeLightingPreDefineColor(int index) {
        // Shifts past the non-palette slots: index 2 becomes entry 0 and index 15 becomes entry
        // 13, while indices 0, 1, and 16 or more fall out of range and yield -1.
        index -= COLOR_PRE_DEFINE_ITEM_COUNT;
        if (index >= 0 && index < DEFAULT_COLOR_LIST.length)
            return DEFAULT_COLOR_LIST[index];
        else
            return -1;
    }

    /**
     * Interpolates linearly from the minimum width toward a maximum that depends on the effect:
     * type_2 for reflection and glow, and type_1 for anything else, including null, which
     * TextUtils.equals treats as unequal. For example, a minimum of 10 px and a maximum of 30 px
     * give an interval of 5, so thickness 2 yields 20. Thickness is not clamped, so values above 4
     * go past the maximum.
     */
    public static float getEdgeLightingWidth(Context context, String effect, int thickness) {
        float startWidth = context.getResources().getDimensionPixelSize(R.dimen.edge_lighting_style_min_width);
        float maxWidth;
        if (TextUtils.equals(effect, EDGE_LIGHTING_EFFECT_REFLECTION) || TextUtils.equals(effect, EDGE_LIGHTING_EFFECT_GLOW))
            maxWidth = context.getResources().getDimensionPixelSize(R.dimen.edge_lighting_style_max_width_type_2);
        else
            maxWidth = context.getResources().getDimensionPixelSize(R.dimen.edge_lighting_style_max_width_type_1);

        float interval = (maxWidth - startWidth) / WIDTH_SIZE_MAX_RANGE;
        return startWidth + interval * thickness;
    }

    public static int getEdgeLightingThickness(Context context) {
        // An unset value reads as 0, which is the first thickness step.
        return context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).getInt(THICKNESS_KEY, 0);
    }

    public static void setEdgeLightingThickness(Context context, int thickness) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit();
        editor.putInt(THICKNESS_KEY, thickness);
        editor.apply();
    }

    public static int getEdgeLightingTransparency(Context context) {
        return context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).getInt(TRANSPARENCY_KEY, TRANSPARENCY_DEFAULT);
    }

    public static void setEdgeLightingTransparency(Context context, int transparency) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit();
        editor.putInt(TRANSPARENCY_KEY, transparency);
        editor.apply();
    }

    public static int getEdgeLightingColorIndex(Context context) {
        // An unset value reads as COLOR_PRE_DEFINE_ITEM_COUNT, which getEdgeLightingColor resolves
        // to the first palette color.
        return context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).getInt(COLOR_INDEX_KEY, COLOR_PRE_DEFINE_ITEM_COUNT);
    }

    public static void setEdgeLightingColorIndex(Context context, int index) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit();
        editor.putInt(COLOR_INDEX_KEY, index);
        editor.apply();
    }

    public static void setEdgeLightingCustomColor(Context context, int color) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit();
        editor.putInt(CUSTOM_COLOR_KEY, color);
        editor.apply();
    }

    public static int getEdgeLightingCustomColor(Context context) {
        return context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).getInt(CUSTOM_COLOR_KEY, DEFAULT_COLOR);
    }
}
