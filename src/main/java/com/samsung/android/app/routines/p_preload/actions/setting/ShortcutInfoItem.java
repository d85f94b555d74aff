/*
 * Wraps a launcher ShortcutInfo for display. It is created with a context, a shortcut id and a
 * package. After setShortcutInfo, build() fills in the short label and an icon sized to the screen
 * density, greying the icon when the shortcut's disabled flag is set. Until build succeeds,
 * getLabel and getLargeIcon return null. isDisabled reads the shortcut's private flags field
 * through reflection.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.samsung.android.app.SemExecutableManager;
import com.samsung.android.app.routines.reflection.app.RefSemExecutableManager;

import java.lang.reflect.Field;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class ShortcutInfoItem {
    private static final int MIN_COLOR_RANGE = 130;
    /**
     * The bit tested in ShortcutInfo's private mFlags field to decide whether the shortcut is
     * disabled.
     */
    private static final int FLAG_DISABLED = 0x0040;

    private String label;
    private Context mContext;
    private String mShortcutId;
    private ShortcutInfo mShortcutInfo;
    private String pkgName;
    private Drawable mLargeIcon;

    public ShortcutInfoItem(Context context, String shortcutId, String pkg) {
        mContext = context;
        mShortcutId = shortcutId;
        pkgName = pkg;
    }

    public void setShortcutInfo(ShortcutInfo shortcutInfo) {
        mShortcutInfo = shortcutInfo;
    }

    public Drawable getLargeIcon() {
        return mLargeIcon;
    }

    /**
     * There is no small icon; this always returns null.
     */
    public Drawable getSmallIcon() {
        return null;
    }

    public String getPkgName() {
        return pkgName;
    }

    /**
     * Returns false and loads nothing when no ShortcutInfo has been set. Otherwise it loads the
     * label and icon and returns true.
     */
    public boolean build() {
        if (mShortcutInfo != null) {
            SemExecutableManager mem = (SemExecutableManager) SemApiWrapper.getSystemService(mContext, "execute");
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

            // Without a short label, the label keeps its earlier value, null on a fresh item.
            if(mShortcutInfo.getShortLabel() != null) {
                label = mShortcutInfo.getShortLabel().toString();
            }
            mLargeIcon = RefSemExecutableManager.getInstance().getShortcutIconDrawable(mem, mShortcutInfo, dm.densityDpi);
            // preConcat applies the scale-and-offset matrix first and then the zero-saturation
            // matrix. Each RGB channel is multiplied by the listed factor and raised by
            // MIN_COLOR_RANGE, then turned to grey, while alpha is left unchanged.
            if (isDisabled()) {
                float matrixArrayForColor[] = {
                        0.49019608f, 0.0f, 0.0f, 0.0f, ShortcutInfoItem.MIN_COLOR_RANGE,
                        0.0f, 0.49019608f, 0.0f, 0.0f, ShortcutInfoItem.MIN_COLOR_RANGE,
                        0.0f, 0.0f, 0.49019608f, 0.0f, ShortcutInfoItem.MIN_COLOR_RANGE,
                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f};

                ColorMatrix matrixDrop = new ColorMatrix();
                matrixDrop.setSaturation(0.0f);
                ColorMatrix unified = new ColorMatrix();
                unified.set(matrixArrayForColor);
                matrixDrop.preConcat(unified);

                ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrixDrop);
                mLargeIcon.setColorFilter(cf);
            }

            return true;
        }

        return false;
    }

    public String getLabel() {
        return label;
    }

    public String getShortcutId() {
        return mShortcutId;
    }

    /**
     * The package name is used as the logging label.
     */
    public String getLoggingLabel() {
        return pkgName;
    }

    public ShortcutInfo getShortcutInfo() {
        return mShortcutInfo;
    }

    /**
     * The private flags field is read through reflection. If that fails for any reason, flags stay
     * 0 and the shortcut is reported as enabled.
     */
    public boolean isDisabled() {
        if (mShortcutInfo == null) {
            return false;
        }

        int flags = 0;
        try {
            Field mFlags = ShortcutInfo.class.getDeclaredField("mFlags");
            mFlags.setAccessible(true);
            flags = mFlags.getInt(mShortcutInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (flags & FLAG_DISABLED) != 0;
    }

    @Override
    public String toString() {
        return "ShortcutInfoItem : , package=" + pkgName + ", label=" + label + ", shortcutId=" + mShortcutId;
    }
}
