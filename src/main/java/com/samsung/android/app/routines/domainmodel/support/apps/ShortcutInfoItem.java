/*
 * Wraps one ShortcutInfo together with its shortcut id and package, and fills in a display label
 * and icon on demand. getLabel and getIcon return null until loadIconAndLabel has run. That method
 * takes the label from the shortcut's short or long label and the icon from ShortcutManagerHelper
 * at the screen density. When the shortcut's hidden flags mark it disabled, it greys the icon with
 * a colour filter.
 */
package com.samsung.android.app.routines.domainmodel.support.apps;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.samsung.android.app.SemExecutableManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.reflection.app.ShortcutManagerHelper;

import java.lang.reflect.Field;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class ShortcutInfoItem {
    private String label;
    private Drawable icon;
    /**
     * Kept from construction for the system-service and resource lookups in loadIconAndLabel.
     */
    private Context context;

    private final String shortcutId;
    private final String packageName;
    private final ShortcutInfo shortcutInfo;

    public ShortcutInfoItem(Context context, String shortcutId,
                            String packageName, ShortcutInfo shortcutInfo) {
        this.context = context;
        this.shortcutId = shortcutId;
        this.packageName = packageName;
        this.shortcutInfo = shortcutInfo;
    }

    // Reads the hidden mFlags field of ShortcutInfo through reflection
    private boolean isDisabled() {
        // If the reflective read fails for any reason, mFlags stays 0 and the shortcut counts as
        // enabled.
        boolean isDisabled;
        int mFlags = 0;
        try {
            Field field = ShortcutInfo.class.getDeclaredField("mFlags");
            field.setAccessible(true);
            mFlags = field.getInt(this.shortcutInfo);
        } catch (Exception e) {
            RoutineLog.error("ShortcutInfoItem", "isDisabled: " + e.toString());
        }

        // Tests a single bit. For example, mFlags 0x42 gives 0x42 & 0x40 = 0x40, so the shortcut
        // is disabled, while 0x02 gives 0 and it is enabled.
        int FLAG_DISABLED = 0x40;
        isDisabled = (mFlags & FLAG_DISABLED) != 0;

        return isDisabled;
    }

    public boolean loadIconAndLabel() {
        // Looked up by the service name "execute" and passed to ShortcutManagerHelper to load the
        // icon.
        SemExecutableManager executableManager = (SemExecutableManager) SemApiWrapper.getSystemService(context, "execute");
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The short label wins, and the long label is used only when the short one is null. If
        // both are null, label keeps its previous value, which is null on the first call.
        if (shortcutInfo.getShortLabel() != null) {
            label = shortcutInfo.getShortLabel().toString();
        } else if (shortcutInfo.getLongLabel() != null) {
            label = shortcutInfo.getLongLabel().toString();
        }
        // The icon is requested at the display's densityDpi, so it matches the current screen
        // resolution.
        icon = ShortcutManagerHelper.getInstance().getShortcutIcon(executableManager, shortcutInfo, metrics.densityDpi);

        if (isDisabled() == true) {
            // Grey out the icon of a disabled shortcut
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns every pixel into a shade of grey.
            matrix.setSaturation(0);

            ColorMatrix lightenMatrix = new ColorMatrix();
            float[] array = new float[] {
                0.49019608f, 0, 0, 0, 130,
                0, 0.49019608f, 0, 0, 130,
                0, 0, 0.49019608f, 0, 130,
                0, 0, 0, 1, 0
            };
            lightenMatrix.set(array);
            // preConcat runs lightenMatrix first. Each RGB channel v becomes 0.49019608*v + 130, so 0
            // becomes 130 and 255 stays 255. Saturation 0 then makes the result grey. Alpha is
            // unchanged.
            matrix.preConcat(lightenMatrix);

            // The filter changes how this Drawable is drawn, not the bitmap data behind it.
            icon.setColorFilter(new ColorMatrixColorFilter(matrix));
        }

        // Returns true on every path, so callers cannot use the result to detect a missing label
        // or icon.
        return true;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getShortcutId() {
        return shortcutId;
    }

    public ShortcutInfo getShortcutInfo() {
        return shortcutInfo;
    }

    @Override
    public String toString() {
        return "ShortcutInfoItem : "
                + ", package=" + packageName
                + ", label=" + label
                + ", shortcutId=" + shortcutId;
    }

}
