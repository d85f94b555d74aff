package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.actAll;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * While a routine declines calls with a message, a ringing call is ended and the caller is texted
 * the message; when no routine declines any more, calls ring through again.
 */
@RunWith(RobolectricTestRunner.class)
public class CallActionsTest {
    private Application app;

    @Before
    public void setUp() {
        PreloadActions.installRegistry();
        app = RuntimeEnvironment.getApplication();
    }

    private void ring(String number) {
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        ringing.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        ringing.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(ringing);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void declineWithAMessage() {
        // The calls and texts permissions are needed first.
        assertEquals("-1160", actAll("quick_decline_message", "1;Driving, call you later", false, "1;Driving, call you later"));

        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.SEND_SMS);
        assertEquals("1", actAll("quick_decline_message", "1;Driving, call you later", false, "1;Driving, call you later"));

        ring("+15550100");
        assertEquals("+15550100", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Driving, call you later", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());

        // No routine declines any more: the next call gets no text.
        actAll("quick_decline_message", "", false);
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        ring("+15550111");
        assertEquals(null, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }
}
