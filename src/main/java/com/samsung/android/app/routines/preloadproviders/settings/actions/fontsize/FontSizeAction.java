/*
 * Applies a font-scale routine action. applyState parses the scale string and writes it as the
 * font scale of every user that the user listing returns. It then stores the matching step index
 * in the global "font_size" setting and sends a font-size-changed broadcast. getCurrentParam
 * reports the current font scale as a string, and getLabelParams turns a scale string into a size
 * label through the setting activity. The writes happen in sequence inside one try block, so a
 * later failure leaves the earlier writes in place.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.fontsize;

import android.content.Context;
import android.content.Intent;
import android.os.UserManager;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.reflection.app.SettingsSystemHelper;
import com.samsung.android.app.routines.resources.reflection.system.UserInfoHelper;
import com.samsung.android.app.routines.resources.reflection.system.UserManagerHelper;
import com.samsung.android.app.routines.resources3.ArrayResources;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.AbstractAction;

import java.lang.reflect.Field;
import java.util.List;

public class FontSizeAction extends AbstractAction {
    private static final String TAG = "SepPreloadFontSizeAction";
    private static final String FONT_SIZE_CHANGED = "com.samsung.settings.FONT_SIZE_CHANGED";
    private static final String EXTRA_LARGE_FONT = "large_font";

    /**
     * Reads the FLAG_RECEIVER_INCLUDE_BACKGROUND constant of Intent by reflection. If the field
     * can't be found or read, the error is logged and 0 is returned, so adding the result as a
     * flag adds nothing.
     */
    private static int getIncludeBackgroundFlag() {
        int flags = 0;
        try {
            Class<?> c = Class.forName("android.content.Intent");
            Field field1 = c.getDeclaredField("FLAG_RECEIVER_INCLUDE_BACKGROUND");
            field1.setAccessible(true);
            // The field is static, so the object passed to get is not used for the lookup.
            flags = (int) field1.get(c);
        } catch (NoSuchFieldException | ClassNotFoundException | IllegalAccessException e) {
            RoutineLog.error(TAG, "getReceiverExcludeBackground: " + e.toString());
        }
        return flags;
    }

    /**
     * Builds the broadcast with the reflected background flag (when found) and the new-task flag,
     * then sends it from the given context.
     */
    private void broadcastFontSizeChanged(Context context) {
        Intent intent = new Intent(FONT_SIZE_CHANGED);
        int flag = getIncludeBackgroundFlag();
        intent.addFlags(flag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "large_font" extra is always sent as 0 here.
        int integer = 0;
        intent.putExtra(EXTRA_LARGE_FONT, integer);
        context.sendBroadcast(intent);
        RoutineLog.info(TAG, FONT_SIZE_CHANGED + " broadcast. extra(large_font) : " + integer);
    }

    /**
     * One putFloat is made for each user object, using the id that UserInfoHelper reads from it.
     * If listUsers returns null, nothing is written.
     */
    public void writeFontScaleToAllUsers(Context context, float scaleToSet) {
        UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
        List<Object> users = UserManagerHelper.getInstance().listUsers(um);

        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                int userId = UserInfoHelper.getInstance().getUserId(users.get(i));
                SettingsSystemHelper.getInstance().putFloat(context.getContentResolver(), Settings.System.FONT_SCALE,
                        scaleToSet, userId);
                RoutineLog.info(TAG, "writeFontScaleDBAllUser() user.id : " + userId);
            }
        }
    }

    /**
     * Returns the index of the first entry that is at or above scale, so a scale between two steps
     * rounds up. If the entries were 0.8, 0.9, 1.0, 1.1, a scale of 0.95 would give index 2. If no
     * entry is large enough, index 3 is returned, and a non-numeric entry throws
     * NumberFormatException.
     */
    private static int findIndexForScale(Context context, float scale) {
        String[] entryValues = context.getResources().getStringArray(ArrayResources.entryvalues_7_step_font_size);

        for (int i = 0, arrayLength = entryValues.length; i < arrayLength; i++) {
            float storedScale = Float.parseFloat(entryValues[i]);
            if (storedScale >= scale) {
                return i;
            }
        }
        return 3;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        float scale;
        // Falls back to 1.0 when the setting is missing, so the result is then "1.0".
        float readScale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
        scale = Float.valueOf(readScale);
        return String.valueOf(scale);
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        // A null or empty param yields the not-assigned string instead of a size label.
        return SepPreloadActionFontSizeSettingActivity.getScaleLabel(context, param,
                context.getString(StringIds.not_assigned));
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info(TAG, "onAct: param=" + param);

        // A missing param returns -1 before any setting is touched.
        if (param == null || param.isEmpty()) {
            RoutineLog.info(TAG, "onAct: null param");
            return -1;
        }

        try {
            // A non-numeric param throws here and is caught below, returning -1 before anything is
            // written.
            Float scaleToSet = Float.valueOf(param);
            writeFontScaleToAllUsers(context, scaleToSet);

            // The step index is derived from the same scale after the per-user writes and stored
            // in the global setting.
            int sizeToSet = findIndexForScale(context, scaleToSet);
            Settings.Global.putInt(context.getContentResolver(), "font_size", sizeToSet);
            broadcastFontSizeChanged(context);
        } catch (NumberFormatException e) {
            RoutineLog.info(TAG, "onAct: invalid param=" + param);
            return -1;
        } catch (Exception e) {
            RoutineLog.error(TAG, "onAct: " + e.toString());
            return -1;
        }
        return 1;
    }

}
