/*
 * Applies an NFC routine action using "1", "0" or "5", and reports the current adapter state in
 * the same codes. How it turns NFC on or off depends on the Felica CSC feature and on whether the
 * device is in a reader-mode region. When a stored action has no param, every such stored instance
 * is given a default param through the action DAO, and the current run then goes ahead with that
 * default.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.nfc;

import android.content.Context;
import android.nfc.NfcAdapter;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.CscFeatures;

/**
 * The param is "1" for on, "0" for off, or "5", mirroring the adapter state value that SemApiWrapper
 * reports.
 */
public class NfcAction extends AbstractAction {
    private static final String TAG = "NfcAction";
    /**
     * With Felica enabled, the adapter is never disabled. Only reader mode and NDEF push are
     * switched off, and only in a reader-mode region. Without Felica, only disableNfc is called.
     */
    private void turnOff(Context context) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (nfcAdapter != null) {
            if (isFelicaEnabled()) {
                if (FeatureUtils.isReaderModeRegion()) {
                    SemApiWrapper.disableNfcReaderMode(nfcAdapter);
                    SemApiWrapper.disableNfcNdefPush(nfcAdapter);
                }
            } else {
                SemApiWrapper.disableNfc(nfcAdapter);
            }
        } else {
            RoutineLog.error(TAG, "NfcAdapter is null!");
        }
    }

    /**
     * enableNfc is skipped when Felica is enabled. In reader-mode regions, reader mode and NDEF
     * push are switched on whether or not Felica is enabled.
     */
    private void turnOn(Context context) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (nfcAdapter != null) {
            if (!isFelicaEnabled()) {
                SemApiWrapper.enableNfc(nfcAdapter);
            }
            if (FeatureUtils.isReaderModeRegion()) {
                SemApiWrapper.enableNfcReaderMode(nfcAdapter);
                SemApiWrapper.enableNfcNdefPush(nfcAdapter);
            }
        } else {
            RoutineLog.error(TAG, "NfcAdapter is null!");
        }
    }

    private boolean isFelicaEnabled() {
        // A missing CSC entry counts as Felica disabled.
        return CscFeatures.getCscBoolean("CscFeature_NFC_EnableFelica", false);
    }

    /**
     * A history entry is added on every call. Only "nfc_on" instances of this package whose param
     * is null are changed: a negative instance gets "0", any other gets "1". Each changed instance
     * is then written back by its id.
     */
    private void forceUpdateParam(Context context, String packageName) {
        HistoryFactory.getDumpInstance().insertTaggedHistory(context, "[NfcAction]", "Forced update param.");
        RoutineActionDao actionDao = DaoProvider.getActionDao();
        for (RawActionInstance instance : actionDao.getRawActionInstances(context, "nfc_on", packageName)) {
            if (instance.getIntentParam() == null) {
                instance.setIntentParam(instance.getNegative() == 1 ? String.valueOf(0) : String.valueOf(1));

                actionDao.updateActionByRoutine(context, instance.getId(), instance.createUpdateContentValue());
            }
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // This stays 0 when there is no adapter. isEnabled is checked first, so an enabled adapter
        // reports 1 whatever its state value. An adapter that is not enabled reports 5 only for
        // state 5 and 0 for every other state.
        int paramIndex = 0;
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (nfcAdapter != null) {
            if (nfcAdapter.isEnabled()) {
                paramIndex = 1;
            } else if (SemApiWrapper.getNfcAdapterState(nfcAdapter) != 5) {
                paramIndex = 0;
            } else {
                paramIndex = 5;
            }
        } else {
            RoutineLog.error(TAG, "NfcAdapter is null!");
        }

        RoutineLog.debug(TAG, "getCurrentParam param = " + paramIndex);
        return String.valueOf(paramIndex);
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return NfcConfigActivity.getLabel(context, param);
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.debug(TAG, "onAct param = " + param + ", isNeg = " + isNegative);
        // The stored instances are repaired for later runs. This run uses 0 for a negative action
        // and 1 otherwise.
        if (param == null) {
            RoutineLog.debug(TAG, "onAct:  param is null. updateInstanceWithDefaultValue.");
            forceUpdateParam(context, context.getPackageName());
            param = (isNegative) ? String.valueOf(0) : String.valueOf(1);
        }

        // A non-numeric param throws NumberFormatException. Values other than 0, 1 and 5 match no
        // case and do nothing.
        int paramIndex = Integer.parseInt(param);
        NfcAdapter nfcAdapter;
        switch (paramIndex) {
            case 1:
                turnOn(context);
                break;
            case 0:
                turnOff(context);
                break;
            // Enables NFC whether or not Felica is enabled. Then, in reader-mode regions, it
            // switches reader mode and NDEF push off, the reverse of what turnOn does there.
            case 5:
                nfcAdapter = NfcAdapter.getDefaultAdapter(context);
                if (nfcAdapter != null) {
                    SemApiWrapper.enableNfc(nfcAdapter);
                    if (FeatureUtils.isReaderModeRegion()) {
                        SemApiWrapper.disableNfcReaderMode(nfcAdapter);
                        SemApiWrapper.disableNfcNdefPush(nfcAdapter);
                    }
                } else {
                    RoutineLog.error(TAG, "NfcAdapter is null!");
                }
                break;
        }

        // The result is 1 even when no adapter was found or no case matched.
        return 1;
    }
}
