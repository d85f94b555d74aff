package com.samsung.android.app.routines.builtin;

import static com.samsung.android.app.routines.builtin.EngineCalls.toggle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.provider.Telephony;

import com.routines.standin.ReadOnlyProvider;
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.receiver.MmsMessageReceiver;
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.receiver.RcsMessageReceiver;
import com.samsung.android.sdk.routines.v3.data.ConditionSatisfaction;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in conditions, called as the engine calls them: each answers whether it holds, and
 * while a routine has it on, tells the engine when it may have changed.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionsTest {
    private static final int SATISFIED = ConditionSatisfaction.SATISFIED.getValue();
    private static final int NOT_SATISFIED = ConditionSatisfaction.NOT_SATISFIED.getValue();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Uri> toldTheEngine = new ArrayList<>();

    @Before
    public void registerBuiltIns() {
        RoutineSdkImpl.getInstance().setHandler(BuiltInConditionHandler.INSTANCE, BuiltInActionHandler.INSTANCE);
        // The engine watches the app's routines provider for condition changes.
        context.getContentResolver().registerContentObserver(
                Uri.parse("content://" + context.getPackageName() + ".provider.routines.v3"), true,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        toldTheEngine.add(uri);
                    }
                });
    }

    /** The chat app's messages, as the RCS receiver reads them. */
    public static class ChatMessages extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"body", "remote_uri"});
            cursor.addRow(new Object[] {"How are you?", "sip:ann@example.com"});
            return cursor;
        }
    }

    @Test
    public void messageReceivedHoldsForAChatFromASenderWithoutAPhoneNumber() {
        Robolectric.setupContentProvider(ChatMessages.class, "com.samsung.rcs.im");
        ParameterValues anyoneSayingYou = message("1", "[]", "you");
        StoredRoutines.saveWithCondition(context, "Texts", "message_received", 2100L, anyoneSayingYou);
        EngineCalls received = EngineCalls.condition(context, "message_received", 2100L);
        received.call(CallMethod.ON_ENABLED, anyoneSayingYou);
        context.sendBroadcast(new Intent("com.samsung.rcs.framework.instantmessaging.action.RECEIVE_NEW_MESSAGE")
                .setPackage(context.getPackageName())
                .putExtra("message_imdn_id", "m1"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SATISFIED, received.result(CallMethod.IS_SATISFIED, anyoneSayingYou));
    }

    @Test
    public void wifiOnHoldsWhileWifiIsAsChosenAndTellsTheEngineOfEachChange() {
        Settings.Global.putInt(context.getContentResolver(), "wifi_on", 1);
        StoredRoutines.saveWithCondition(context, "Home", "wifi_on_sdk3", 2000L, toggle(true));
        EngineCalls wifiOn = EngineCalls.condition(context, "wifi_on_sdk3", 2000L);
        assertEquals("On", wifiOn.label(toggle(true)));
        assertEquals(SATISFIED, wifiOn.result(CallMethod.IS_SATISFIED, toggle(true)));
        assertEquals(NOT_SATISFIED, wifiOn.result(CallMethod.IS_SATISFIED, toggle(false)));

        wifiOn.call(CallMethod.ON_ENABLED, toggle(true));
        Settings.Global.putInt(context.getContentResolver(), "wifi_on", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Uri.parse("content://" + context.getPackageName() + ".provider.routines.v3/wifi_on_sdk3")),
                toldTheEngine);
        assertEquals(NOT_SATISFIED, wifiOn.result(CallMethod.IS_SATISFIED, toggle(true)));

        wifiOn.call(CallMethod.ON_DISABLED, toggle(true));
        Settings.Global.putInt(context.getContentResolver(), "wifi_on", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, toldTheEngine.size());
    }

    private static ParameterValues message(String senderType, String contacts, String... keywords) {
        ParameterValues values = new ParameterValues();
        values.putString("sender_type", senderType);
        values.putString("contacts", contacts);
        values.putStringArray("keywords", keywords);
        return values;
    }

    /** A text message as the radio delivers it: from +31641600986, "How are you?". */
    private static byte[] deliverPdu() {
        return pdu("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07");
    }

    private static byte[] pdu(String hex) {
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return pdu;
    }

    @Test
    public void messageReceivedHoldsForAMatchingTextOnceOneArrives() {
        ParameterValues anyoneSayingYou = message("1", "[]", "you");
        StoredRoutines.saveWithCondition(context, "Texts", "message_received", 2100L, anyoneSayingYou);
        EngineCalls received = EngineCalls.condition(context, "message_received", 2100L);
        assertEquals(NOT_SATISFIED, received.result(CallMethod.IS_SATISFIED, anyoneSayingYou));
        // A chosen sender who is no longer in the contacts still counts, marked for the user.
        assertEquals(0x20, received.call(CallMethod.IS_VALID, message("2", "[{\"id\":\"7\",\"number\":\"+15550100\",\"name\":\"Ann\"}]"))
                .getInt(com.samsung.android.sdk.routines.v3.internal.ExtraKey.RESULT_TYPE.getKey()));

        received.call(CallMethod.ON_ENABLED, anyoneSayingYou);
        // Multimedia and chat messages come through their own receivers, on while it is enabled.
        for (Class<?> receiver : new Class<?>[] {MmsMessageReceiver.class, RcsMessageReceiver.class}) {
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, receiver)));
        }
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {deliverPdu()})
                .putExtra("format", "3gpp");
        context.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(toldTheEngine.contains(Uri.parse("content://" + context.getPackageName() + ".provider.routines.v3/message_received")));
        assertEquals(SATISFIED, received.result(CallMethod.IS_SATISFIED, anyoneSayingYou));
        assertEquals(NOT_SATISFIED, received.result(CallMethod.IS_SATISFIED, message("1", "[]", "dinner")));
    }

    @Test
    public void messageReceivedReadsEveryPartOfALongText() {
        ParameterValues anyoneSayingYou = message("1", "[]", "you");
        StoredRoutines.saveWithCondition(context, "Texts", "message_received", 2100L, anyoneSayingYou);
        EngineCalls received = EngineCalls.condition(context, "message_received", 2100L);
        received.call(CallMethod.ON_ENABLED, anyoneSayingYou);
        // "How are you?" in two parts ("How are ", "you?"), as the radio delivers a long text.
        context.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {
                        pdu("07911326040000F0440B911346610089F600082080629173140816050003210201"
                                + "0048006F007700200061007200650020"),
                        pdu("07911326040000F0440B911346610089F60008208062917314080E050003210202"
                                + "0079006F0075003F")})
                .putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SATISFIED, received.result(CallMethod.IS_SATISFIED, anyoneSayingYou));
    }
}
