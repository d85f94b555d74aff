package com.samsung.android.app.routines.preloadproviders.system.conditions.ringmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.provider.Settings;

import com.samsung.android.app.routines.preload.ConditionTestSupport;
import com.samsung.android.app.routines.preloadproviders.system.conditions.nfc.SepPreloadNfcReaderActivity;
import com.samsung.android.app.routines.preloadproviders.system.conditions.nfc.SepPreloadNfcTaggedCondition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The ringer mode condition (armed on the ringer setting through the event delegation)
 * and the NFC tag condition (the tag reader, which the system starts for a routines tag, stores
 * the tag's value and reports it); a routine on each starts and stops with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RingerAndNfcConditionsTest {
    private Context context;
    private ConditionTestSupport engine;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
    }

    /** What the phone does when the ringer mode changes: the audio service and its setting. */
    private void ringerMode(int mode) {
        context.getSystemService(AudioManager.class).setRingerMode(mode);
        Settings.System.putInt(context.getContentResolver(), "mode_ringer", mode);
    }

    @Test
    public void ringerModeFollowsTheRinger() throws Exception {
        ringerMode(AudioManager.RINGER_MODE_NORMAL);
        int routine = engine.saveRoutine("ringer_mode", "1");
        assertFalse(engine.isSatisfied("ringer_mode", "1"));

        ringerMode(AudioManager.RINGER_MODE_VIBRATE);
        engine.waitUntilRunning(routine, true);
        assertEquals("Vibrate", engine.label("ringer_mode", "1", false));

        ringerMode(AudioManager.RINGER_MODE_NORMAL);
        engine.waitUntilRunning(routine, false);
        // An empty mode never holds.
        assertFalse(engine.isSatisfied("ringer_mode", ""));

        engine.deleteRoutine(routine, "ringer_mode");
        ringerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertTrue(engine.takeNotified().isEmpty());
    }

    /** A tag that carries the routines record the NFC setup screen writes. */
    private Intent scan(String value) {
        NdefMessage message = new NdefMessage(new NdefRecord[]{NdefRecord.createMime("routines/nfc_tagged", value.getBytes())});
        Bundle ndefExtras = new Bundle();
        ndefExtras.putParcelable("ndefmsg", message);
        ndefExtras.putInt("ndefmaxlength", 128);
        ndefExtras.putInt("ndefcardstate", 3);
        ndefExtras.putInt("ndeftype", 1);
        Tag tag = Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.NDEF}, new Bundle[]{ndefExtras}, 0L);
        return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setType("routines/nfc_tagged")
                .putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    @Test
    public void nfcTagHoldsWhenItsTagIsScanned() throws Exception {
        int routine = engine.saveRoutine("nfc_tagged", "desk");
        assertFalse(engine.isSatisfied("nfc_tagged", "desk"));

        Intent scan = scan("desk");
        assertEquals(SepPreloadNfcReaderActivity.class.getName(),
                context.getPackageManager().resolveActivity(scan, 0).activityInfo.name);
        Robolectric.buildActivity(SepPreloadNfcReaderActivity.class, scan).create();
        engine.waitUntilRunning(routine, true);
        assertFalse(engine.isSatisfied("nfc_tagged", "car"));

        // Another tag ends it.
        Robolectric.buildActivity(SepPreloadNfcReaderActivity.class, scan("car")).create();
        engine.waitUntilRunning(routine, false);

        // Enabling again forgets the earlier scan.
        engine.enable("nfc_tagged", "desk");
        assertFalse(engine.isSatisfied("nfc_tagged", "desk"));
    }
}
