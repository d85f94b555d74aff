package com.samsung.android.app.routines.preloadproviders.conditions;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * The NFC tag condition's setup screen, opened as the program opens it on a phone with NFC
 * turned off: it offers to turn NFC on and, while it shows, takes the tags that are scanned;
 * declining with NFC still off closes it with no answer. (Writing the tag needs the phone's tag
 * service, which this host does not have.)
 */
@RunWith(RobolectricTestRunner.class)
public class NfcSetupScreenTest {

    @Test
    public void offersToTurnNfcOnAndListensForTagsWhileItShows() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity screen = ConditionScreens.open("nfc_tagged", null);
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(screen);
        assertSame(screen, shadowOf(nfc).getEnabledActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ConditionScreens.idle();
        assertTrue(nfc.isEnabled());

        shadowOf(nfc).setEnabled(false);
        screen = ConditionScreens.open("nfc_tagged", null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ConditionScreens.idle();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getResultIntent());
    }
}
