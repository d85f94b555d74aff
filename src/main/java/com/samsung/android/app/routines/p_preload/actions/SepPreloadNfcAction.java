/*
 * Reads and sets NFC as one of three states: "1" for on, "0" for off, and "5" (NFC_CARD_MODE) for
 * card mode. getCurrentParam returns "0" when no adapter exists. onAct uses "1" and "0" to enable
 * or disable NFC, with isNeg swapping the two. "5" enables the adapter and then turns off reader
 * mode and NDEF push. Other values do nothing, and onAct returns 1. When isJapaneModel is true,
 * enabling and disabling toggle reader mode and NDEF push instead of the whole adapter.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.nfc.NfcAdapter;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.feature.SemCscFeature;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadNfcAction extends SepPreloadAction {
    private static final String TAG = SepPreloadNfcAction.class.getSimpleName();
    /**
     * Compared with the adapter state from SemApiWrapper, and also used as the param string "5".
     */
    private static final int NFC_CARD_MODE = 5;

    @Override
    public String getCurrentParam(Context context, String extra) {
        boolean isNFCEnabled = false;
        String state = "0";
        NfcAdapter mNfcAdpt = NfcAdapter.getDefaultAdapter(context);

        if (mNfcAdpt != null) {
            isNFCEnabled = mNfcAdpt.isEnabled();
            if (isNFCEnabled) {
                state = "1";
            } else if (SemApiWrapper.getNfcAdapterState(mNfcAdpt) == NFC_CARD_MODE) {
                state = String.valueOf(NFC_CARD_MODE);
            } else {
                state = "0";
            }
        } else {
            RoutineLog.e(TAG, "NfcAdapter is null!");
        }
        RoutineLog.d(TAG, "getCurrentParam param = " + state);
        return state;
    }

    @Override
    public int onAct(Context context, String extra, String param, boolean isNeg) {
        RoutineLog.d(TAG, "onAct param = " + param + ", isNeg = " + isNeg);
        if ("1".equals(param)) {
            if (isNeg) {
                disableNFC(context);
            } else {
                enableNFC(context);
            }
        } else if ("0".equals(param)) {
            if (isNeg) {
                enableNFC(context);
            } else {
                disableNFC(context);
            }
        } else if (String.valueOf(NFC_CARD_MODE).equals(param)) {
            // Card mode ignores isNeg; a missing adapter only logs an error, and the method still
            // returns 1.
            NfcAdapter mNfcAdpt = NfcAdapter.getDefaultAdapter(context);
            if (mNfcAdpt != null) {
                SemApiWrapper.enableNfc(mNfcAdpt);
                SemApiWrapper.disableNfcReaderMode(mNfcAdpt);
                SemApiWrapper.disableNfcNdefPush(mNfcAdpt);
            } else {
                RoutineLog.e(TAG, "NfcAdapter is null!");
            }
        }

        return 1;
    }

    /**
     * True when the CountryISO feature string equals "JP", ignoring case.
     */
    private boolean isJapaneModel() {
        String countryISO = SemCscFeature.getInstance().getString("CountryISO");
        return "JP".equalsIgnoreCase(countryISO);
    }

    private void enableNFC(Context context) {
        NfcAdapter mNfcAdpt = NfcAdapter.getDefaultAdapter(context);
        if (mNfcAdpt != null) {
            // On such models, NFC is turned on by enabling reader mode and NDEF push rather than
            // calling enableNfc.
            if (isJapaneModel()) {
                SemApiWrapper.enableNfcReaderMode(mNfcAdpt);
                SemApiWrapper.enableNfcNdefPush(mNfcAdpt);
            } else {
                SemApiWrapper.enableNfc(mNfcAdpt);
            }
        } else {
            RoutineLog.e(TAG, "NfcAdapter is null!");
        }
    }

    private void disableNFC(Context context) {
        NfcAdapter mNfcAdpt = NfcAdapter.getDefaultAdapter(context);
        if (mNfcAdpt != null) {
            // The same split as enableNFC: reader mode and NDEF push are turned off instead of the
            // whole adapter.
            if (isJapaneModel()) {
                SemApiWrapper.disableNfcReaderMode(mNfcAdpt);
                SemApiWrapper.disableNfcNdefPush(mNfcAdpt);
            } else {
                SemApiWrapper.disableNfc(mNfcAdpt);
            }
        } else {
            RoutineLog.e(TAG, "NfcAdapter is null!");
        }
    }
}
