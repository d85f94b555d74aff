package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.SmartThingsDeviceControlAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SmartThingsDeviceControlAction.
 */
internal object SmartThingsControlDevicesActionFactory : () -> SmartThingsDeviceControlAction {
    override fun invoke(): SmartThingsDeviceControlAction {
        return SmartThingsDeviceControlAction()
    }
}
