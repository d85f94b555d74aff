package com.samsung.android.app.routines.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions hand their events to the firmware's event delegation through EventDelegation, with a
 * PendingIntent to their own receiver; the PendingIntent must be sent when the event happens.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDelegationTest {
    private static final String CONDITION_ACTION = "com.samsung.android.app.routines.test.CONDITION";

    private Context context;
    private final List<Intent> fired = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                fired.add(intent);
            }
        }, new IntentFilter(CONDITION_ACTION), Context.RECEIVER_EXPORTED);
    }

    private PendingIntent conditionIntent(int requestCode) {
        return PendingIntent.getBroadcast(context, requestCode,
                new Intent(CONDITION_ACTION).putExtra("tag", "condition" + requestCode), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    private void broadcastHeadsetPlug(int state) {
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void conditionFiresWhenItsBroadcastIsSent() {
        EventDelegation.addIntentFilterListener(context, new IntentFilter(Intent.ACTION_HEADSET_PLUG), conditionIntent(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fired.isEmpty());

        broadcastHeadsetPlug(1);

        assertEquals(1, fired.size());
        assertEquals("condition1", fired.get(0).getStringExtra("tag"));
        assertEquals(1, fired.get(0).getIntExtra("state", 0));
    }

    @Test
    public void removingWithAnEqualFilterStopsOnlyThatCondition() {
        EventDelegation.addIntentFilterListener(context, new IntentFilter(Intent.ACTION_HEADSET_PLUG), conditionIntent(1));
        EventDelegation.addIntentFilterListener(context, new IntentFilter(Intent.ACTION_HEADSET_PLUG), conditionIntent(2));
        // Registering the same filter and PendingIntent again replaces the first registration.
        EventDelegation.addIntentFilterListener(context, new IntentFilter(Intent.ACTION_HEADSET_PLUG), conditionIntent(2));

        EventDelegation.removeIntentFilterListener(context, new IntentFilter(Intent.ACTION_HEADSET_PLUG), conditionIntent(1));
        broadcastHeadsetPlug(0);

        assertEquals(1, fired.size());
        assertEquals("condition2", fired.get(0).getStringExtra("tag"));

        EventDelegation.removeAllListeners(context);
        broadcastHeadsetPlug(1);
        assertEquals(1, fired.size());
    }

    @Test
    public void contentUriConditionFiresWhenTheSettingChanges() {
        Uri wifiOn = Settings.Global.getUriFor(Settings.Global.WIFI_ON);
        EventDelegation.addContentUriListener(context, wifiOn, conditionIntent(3));

        Settings.Global.putInt(context.getContentResolver(), Settings.Global.WIFI_ON, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fired.size());
        assertEquals("condition3", fired.get(0).getStringExtra("tag"));
    }

    @Test
    public void callStateEventCarriesTheStateAndNumber() {
        EventDelegation.addCustomEventListener(context, "monitor_call_state", conditionIntent(4), null);

        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "01012345678"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fired.size());
        assertEquals(TelephonyManager.CALL_STATE_RINGING, fired.get(0).getIntExtra("call_state", -1));
        assertEquals("01012345678", fired.get(0).getStringExtra("phone_number"));
    }
}
