/*
 * Applies a rotation routine action whose parameter is the five-part string produced by
 * RotationState. applyState parses it, and normalizes it if the state is incomplete, asks for lock
 * screen rotation the device does not allow, or pairs a user rotation with auto rotate. In that
 * case it also rewrites every stored "rotation_screen" action instance of the calling package. It
 * then writes either the auto rotate setting or a fixed orientation, and, except on tablets, the
 * home, lock and call screen settings. getCurrentParam serializes the current system settings in
 * the same format.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.rotation;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.action.AbstractAction;

import java.util.List;

public class RotationAction extends AbstractAction {
    private void applySettings(Context context, RotationState state) {
        if (DeviceUtils.isTablet()) {
            RoutineLog.i("SepPreloadAutoRotateAction", "setRotatable is skipped on tablet model");
            return;
        }

        // The home setting is stored inverted: a rotatable home writes 0 to
        // "sehome_portrait_mode_only", and a portrait-only home writes 1.
        int homeRotate = state.isHomeScreenRotatable() ? 0 : 1;
        Settings.Global.putInt(context.getContentResolver(), "sehome_portrait_mode_only", homeRotate);

        // A negative lock value skips only the lock write; the home and call settings are still
        // written.
        if (state.getLockScreenRotation() < 0) {
            RoutineLog.e("SepPreloadAutoRotateAction", "Invalid lockScreenRotation: LOCKSCREEN_ROTATION =  " + state.getLockScreenRotation() + ". Cannot execute this action!");
        } else {
            int lockRotate = state.isLockScreenRotatable() ? 1 : 0;
            Settings.System.putInt(context.getContentResolver(), "lock_screen_allow_rotation", lockRotate);
        }

        int callRotate = state.isCallScreenRotatable() ? 1 : 0;
        Settings.Global.putInt(context.getContentResolver(), "call_auto_rotation", callRotate);
    }

    private void forceUpdateRoutines(Context context, String pkg) {
        HistoryFactory.getDumpInstance().insertTaggedHistory(context, "[SepPreloadAutoRotateAction]", "Forced update param.");
        RoutineActionDao actionDao = DaoProvider.getActionDao();
        List<RawActionInstance> iList = actionDao.getRawActionInstances(context, "rotation_screen", pkg);
        int size = iList.size();

        // Each stored parameter goes through the same parse and normalize steps as applyState, so
        // after this loop every instance holds a complete serialized state.
        for(int i = 0; i < size; ++i) {
            RawActionInstance aI = iList.get(i);
            RotationState rotationState = new RotationState(context, aI.getIntentParam());
            rotationState.normalize(context);
            aI.setIntentParam(rotationState.serialize());
        }

        // Database writes happen in a second pass, after every parameter has been rewritten.
        for(RawActionInstance ri : iList) {
            actionDao.updateActionByRoutine(context, ri.getId(), ri.createUpdateContentValue());
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        RotationState state = createState();
        state.loadFromSystemSettings(context);
        return state.serialize();
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return SepPreloadActionRotationSettingActivity.getLabelForParams(context, param);
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i("SepPreloadAutoRotateAction", "onAct: param=" + param);
        if (TextUtils.isEmpty(param)) {
            RoutineLog.i("SepPreloadAutoRotateAction", "onAct: null param");
            return -1;
        }

        final RotationState state = parseState(context, param);

        // Example: "1;0" has only two parts, so isComplete is false and the stored instances are
        // rewritten; "1;-1;0;0;0" passes all three checks and nothing is rewritten.
        if (!state.isComplete()
                || !state.isLockScreenValid(context)
                || !state.isUserRotationIgnored()) {
            // The local state is normalized too, so the writes below use the corrected values.
            state.normalize(context);
            forceUpdateRoutines(context, context.getPackageName());
        }

        // With auto rotate on, user_rotation is left as it is.
        if (1 == state.getAccelerometerRotation()) {
            Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 1);
        } else {
            // Example: "0;-1;1;0;0" names no orientation, so both orientation writes are skipped,
            // but applySettings still runs and the method returns 1.
            if (state.getUserRotation() < 0) {
                RoutineLog.e("SepPreloadAutoRotateAction", "Invalid userRotation: USER_ROTATION =  " + state.getUserRotation() + ". Cannot execute this action!");
            } else {
                Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 0);
                Settings.System.putInt(context.getContentResolver(), "user_rotation", state.getUserRotation());
            }
        }

        applySettings(context, state);
        return 1;
    }

    /**
     * getCurrentParam and applyState obtain their RotationState only through these two methods.
     */
    RotationState createState() {
        return new RotationState();
    }

    RotationState parseState(Context context, String param) {
        return new RotationState(context, param);
    }
}
