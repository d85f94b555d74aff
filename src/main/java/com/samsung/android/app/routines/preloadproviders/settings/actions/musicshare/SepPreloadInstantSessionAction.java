/*
 * Reads three secure-setting integers and joins them as "mode;range;permission", and writes a
 * string of that form back to the same settings. The label comes from
 * SepPreloadInstantSessionSettingActivity.getStateLabel, which reads only the first field. That
 * activity builds its result in this same order.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.musicshare;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadInstantSessionAction extends AbstractAction {
    private static final String TAG = "SepPreloadInstantSessionAction";
    private static final String CHIP_IN_KEY = "bluetooth_cast_mode";
    private static final String SHARE_RANGE_KEY = "bluetooth_cast_range";
    private static final String PERMISSION_KEY = "bluetooth_cast_permission";
    private static final String DELIMITER = ";";

    @Override
    public String getCurrentParam(Context context, String tag) {
        // A setting that has never been written reads as 0, so on a fresh device this returns
        // "0;0;0".
        int mode = Settings.Secure.getInt(context.getContentResolver(), CHIP_IN_KEY, 0);
        int range = Settings.Secure.getInt(context.getContentResolver(), SHARE_RANGE_KEY, 0);
        int permission = Settings.Secure.getInt(context.getContentResolver(), PERMISSION_KEY, 0);
        RoutineLog.debug(TAG, "getCurrentParam: castMode= " + mode + ", shareRange= " + range + ", permission= " + permission);

        // The field order must match what applyState parses. For example, mode 1, range 0 and
        // permission 1 give "1;0;1".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mode).append(DELIMITER);
        stringBuilder.append(range).append(DELIMITER);
        stringBuilder.append(permission);

        return stringBuilder.toString();
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return SepPreloadInstantSessionSettingActivity.getStateLabel(context, param);
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // A null or empty param returns -1 before any setting is touched.
        if (TextUtils.isEmpty(param)) {
            RoutineLog.debug(TAG, "onAct: null param");
            return -1;
        }

        final String[] params = param.split(DELIMITER);

        // Fewer than three fields, such as "1;0", is rejected with -1. Fields after the third are
        // ignored.
        if (params == null || params.length < 3) {
            RoutineLog.debug(TAG, "onAct: invalid param");
            return -1;
        }

        // A non-numeric field throws NumberFormatException here, before any setting is written.
        int mode = Integer.parseInt(params[0]);
        int range = Integer.parseInt(params[1]);
        int permission = Integer.parseInt(params[2]);

        RoutineLog.debug(TAG, "onAct: castMode= " + mode + ", shareRange= " + range + ", permission= " + permission);

        // The mode is always written. Range and permission are written only when they are 0 or
        // more, so "1;-1;0" writes mode 1 and permission 0 and leaves the stored range as it was.
        Settings.Secure.putInt(context.getContentResolver(), CHIP_IN_KEY, mode);
        if (range >= 0) {
            Settings.Secure.putInt(context.getContentResolver(), SHARE_RANGE_KEY, range);
        }
        if (permission >= 0) {
            Settings.Secure.putInt(context.getContentResolver(), PERMISSION_KEY, permission);
        }

        return 1;
    }

    /**
     * Every param is reported as valid, including ones that applyState would reject.
     */
    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        return 1;
    }
}
