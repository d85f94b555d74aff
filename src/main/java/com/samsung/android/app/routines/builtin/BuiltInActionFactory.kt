/*
 * Maps an action tag string to a newly built ActionHandler, or to null when no branch matches the
 * tag. Each call constructs a fresh handler and no instance is reused between calls.
 * BuiltInActionHandler calls this once per SDK callback and forwards that callback to the returned
 * object, so the set of tags listed here is exactly the set of actions it can serve.
 */
package com.samsung.android.app.routines.builtin

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.action.sdk.SdkActionType
import com.samsung.android.app.routines.builtin.brightness.AdaptiveBrightnessHandler
import com.samsung.android.app.routines.builtin.wifi.WifiHandler
import com.samsung.android.app.routines.action.showactionlist.ShowActionListActionHandler
import com.samsung.android.app.routines.resources3.action.builtin.handler.beeponce.BeepOnceActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.app.routines.flashlight.FlashlightOnlyAction
import com.samsung.android.app.routines.flashlight.FlashlightToggleAction
import com.samsung.android.app.routines.preloadproviders.v3.settings.actions.bluetooth.BluetoothActionHandler
import com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness.CoverScreenBrightnessActionHandler
import com.samsung.android.app.routines.preloadproviders.v3.settings.actions.website.UrlActionHandler
import com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.confirmation.ConfirmationActionHandler
import com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.delay.DelayActionHandler
import com.samsung.android.app.routines.preloadproviders.v3.system.actions.readnotifications.ReadNotificationsActionHandler

/**
 * BuiltInActionFactory is factory class that creates the action handler for given tag which represents its action type.
 * BuiltInActionHandler class uses this factory to create the delegate object.
 */
internal object BuiltInActionFactory {
    /**
     * Tags are compared by exact string equality with each SdkActionType tag. Any difference in
     * case or spacing therefore falls through to the else branch, and so does an empty tag.
     */
    fun createAction(tag: String): ActionHandler? {
        return when (tag) {
            SdkActionType.BEEP_ONCE.tag -> BeepOnceActionHandler()
            SdkActionType.WIFI_ON.tag -> WifiHandler()
            SdkActionType.CONNECT_URL.tag -> UrlActionHandler()
            SdkActionType.COVER_SCREEN_BRIGHTNESS.tag -> CoverScreenBrightnessActionHandler()
            SdkActionType.ADAPTIVE_BRIGHTNESS.tag -> AdaptiveBrightnessHandler()
            SdkActionType.TURN_ON_FLASH.tag -> FlashlightOnlyAction()
            SdkActionType.FLASHLIGHT.tag -> FlashlightToggleAction()
            SdkActionType.SHOW_ACTION_LIST.tag -> ShowActionListActionHandler()
            // Both Bluetooth tags yield the same handler class, and the factory keeps no record of
            // which tag matched. Only the tag argument that BuiltInActionHandler forwards with
            // each call carries that difference.
            SdkActionType.CONNECT_BLUETOOTH.tag, SdkActionType.DISCONNECT_BLUETOOTH.tag -> BluetoothActionHandler()
            SdkActionType.DELAY_ACTION.tag -> DelayActionHandler()
            SdkActionType.CONFIRMATION_ACTION.tag -> ConfirmationActionHandler()
            SdkActionType.READ_NOTIFICATIONS.tag -> ReadNotificationsActionHandler()
            else -> {
                // An unknown tag is logged as an error and returned as null. Each caller then
                // substitutes its own fallback result.
                RoutineLog.e(TAG, "Not supported action tag($tag)")
                null
            }
        }
    }

    private const val TAG = "BuiltInActionFactory"
}
