/*
 * Function object that returns a new SpecificBluetoothCondition on each invoke, usable wherever a
 * matching supplier is expected.
 */
package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.conditions.bluetooth.SpecificBluetoothCondition

internal object BluetoothConditionFactory : () -> SpecificBluetoothCondition {
    override fun invoke(): SpecificBluetoothCondition {
        return SpecificBluetoothCondition()
    }
}
