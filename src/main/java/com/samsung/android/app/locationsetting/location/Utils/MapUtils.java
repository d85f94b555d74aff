/*
 * Static helpers that draw a tinted drawable into a marker bitmap and store two radius values in
 * the private "location_pref" preferences file. "location_radius" is read back with a floor of
 * 150. "location_radius_temp" is read back unchanged, with 150 as its default.
 */
package com.samsung.android.app.locationsetting.location.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.samsung.android.app.locationsetting.R;

public class MapUtils {

    public static Bitmap getMarkerBitmap(Context context) {
        Drawable drawable = context.getDrawable(R.drawable.reminder_search_location);
        drawable.setTint(context.getColor(R.color.location_picker_stroke_color));
        // The bitmap takes the drawable's intrinsic size, and setBounds gives the drawable the
        // canvas's full size, so the drawing fills the bitmap exactly.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static void setMapRadius(Context context, int meters) {
        SharedPreferences settings = context.getSharedPreferences("location_pref", Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getter called right after still sees the new value.
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("location_radius", meters);
        editor.apply();
    }

    public static int getMapRadius(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("location_pref", Context.MODE_PRIVATE);
        // An unset key gives 150, and any stored value at or below 150 is raised to 150. For
        // example, a stored 100 reads as 150 and a stored 300 reads as 300.
        int retVal = prefs.getInt("location_radius", 150);
        if (retVal <= 150) {
            retVal = 150;
        }
        return retVal;
    }

    public static void setMapRadiusTemp(Context context, int meters) {
        SharedPreferences settings = context.getSharedPreferences("location_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("location_radius_temp", meters);
        editor.apply();
    }

    public static int getMapRadiusTemp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("location_pref", Context.MODE_PRIVATE);
        // Unlike getMapRadius there is no floor here, so a stored 100 reads back as 100. Only an
        // unset key yields 150.
        return prefs.getInt("location_radius_temp", 150);
    }
}
