package com.samsung.android.app.routines.builtin;

import static com.samsung.android.app.routines.builtin.EngineCalls.toggle;
import static com.samsung.android.app.routines.builtin.EngineCalls.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.android.app.routines.resources3.RawResources;
import com.samsung.android.sdk.routines.v3.data.ActionResult;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.data.SupportStatus;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.ExtraKey;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;

/**
 * The flashlight, sound and website actions, called as the engine calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActionsTest {
    private static final int SUCCESS = ActionResult.ActionResultCode.SUCCESS.getValue();
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void registerBuiltIns() {
        RoutineSdkImpl.getInstance().setHandler(BuiltInConditionHandler.INSTANCE, BuiltInActionHandler.INSTANCE);
    }

    private void batteryAt(int level) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
    }

    @Test
    public void flashlightTurnsTheTorchOnAndBackButNotOnALowBattery() {
        EngineCalls toggleFlash = EngineCalls.action(context, "flashlight", 21L);
        assertEquals(SupportStatus.NOT_SUPPORTED.getValue(), toggleFlash.result(CallMethod.IS_SUPPORT, values()));
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = context.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", back);
        batteryAt(60);

        assertEquals("On", toggleFlash.label(toggle(true)));
        assertEquals(SUCCESS, toggleFlash.result(CallMethod.PERFORM_ACTION, toggle(true)));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        toggleFlash.call(CallMethod.RECOVER_ACTION, toggle(false));
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        EngineCalls flashOn = EngineCalls.action(context, "turn_on_flash_sdk3", 22L);
        assertEquals(SUCCESS, flashOn.result(CallMethod.PERFORM_ACTION, values()));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        flashOn.call(CallMethod.RECOVER_ACTION, values());
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // At 5 % the torch stays off; the engine gets the handler's code and asks it for the
        // dialog's text.
        batteryAt(5);
        Bundle refused = toggleFlash.call(CallMethod.PERFORM_ACTION, toggle(true));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(context.getString(com.samsung.android.app.routines.resources3.StringIds.action_invalid_message_by_low_power),
                toggleFlash.errorMessage(refused.getInt(ExtraKey.RESULT_INT.getKey())));
        assertEquals(ActionResult.ActionResultCode.FAIL_NOT_AVAILABLE.getValue(),
                flashOn.result(CallMethod.PERFORM_ACTION, values()));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    @Config(shadows = SoundPoolsLoaded.class)
    public void beepOncePlaysTheSoundAndWebsiteOpensThePage() throws Exception {
        EngineCalls beep = EngineCalls.action(context, "sound_sdk3", 23L);
        // The engine calls from a worker thread and waits for the handler's answer.
        CompletableFuture<Integer> performed = CompletableFuture.supplyAsync(
                () -> beep.result(CallMethod.PERFORM_ACTION, values()));
        ShadowSoundPool pool = null;
        for (int i = 0; i < 100 && pool == null; i++) {
            SoundPool last = SoundPoolsLoaded.last();
            if (last != null) {
                pool = shadowOf(last);
            } else {
                Thread.sleep(20);
            }
        }
        pool.notifyResourceLoaded(RawResources.voice_start, true);
        assertTrue(pool.wasResourcePlayed(RawResources.voice_start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(SUCCESS, (int) performed.get());

        EngineCalls website = EngineCalls.action(context, "connect_url_sdk3", 24L);
        ParameterValues page = values();
        page.putString("url_key", "https://www.example.com/news");
        assertEquals("Open https://www.example.com/news", website.label(page));
        assertEquals(SUCCESS, website.result(CallMethod.PERFORM_ACTION, page));
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://www.example.com/news"), opened.getData());
    }
}
