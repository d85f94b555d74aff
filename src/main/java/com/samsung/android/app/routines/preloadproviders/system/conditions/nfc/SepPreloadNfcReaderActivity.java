/*
 * Handles a tag-discovery intent with no UI of its own, and every path ends in finish() within
 * onCreate. It reads the first record of the tag's cached NDEF message as UTF-8 text and stores it
 * under "pref_key_nfc_tagged". It then notifies the built-in "nfc_tagged" condition, which
 * compares that stored value against its own parameter.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.nfc;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preload.PreloadConditionSupport;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import java.nio.charset.StandardCharsets;

public class SepPreloadNfcReaderActivity extends FragmentActivity {

    private static final String TAG = "SepPreloadNfcReaderActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // An intent without EXTRA_TAG gives nothing to read, so the activity closes at once.
        if (tagFromIntent == null) {
            RoutineLog.error(TAG, "Tag is null. No need to process. Finish.");
            finish();
            return;
        }

        // Ndef == null indicates that the Tag does not support NDEF
        Ndef ndef = Ndef.get(tagFromIntent);
        if (ndef == null) {
            RoutineLog.debug(TAG, "NDEF is not supported by this Tag.");
        } else {
            // Uses the cached copy of the NDEF message.
            NdefMessage ndefMessage = ndef.getCachedNdefMessage();
            // Only the first record is read. The setting activity writes a message holding exactly
            // one "routines/nfc_tagged" record whose payload is the numeric id as text.
            byte[] payload = ndefMessage.getRecords()[0].getPayload();
            String tagValue = null;
            try {
                tagValue = new String(payload, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }

            RoutineLog.debug(TAG, "Nfc Tag Read success : "+tagValue);

            // update nfc tag value in shared preferences
            Pref.removeSharedPrefsData(getApplicationContext(), "pref_key_nfc_tagged");
            // The stored value replaces any earlier scan, so the condition sees only the most
            // recent tag.
            Pref.putSharedPrefsData(getApplicationContext(), "pref_key_nfc_tagged", tagValue);

            // The notification comes after the preference is written, so the re-evaluated
            // condition reads the new value.
            PreloadConditionSupport.notifyBuiltinConditionStateChanged(getApplicationContext(), "nfc_tagged");

        }

        finish();
    }
}
