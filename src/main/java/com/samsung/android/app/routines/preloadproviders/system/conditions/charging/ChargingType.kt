/*
 * Charging condition codes; each integer value is what gets saved in bundles and passed as intent
 * parameters.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.charging

enum class ChargingType(val value: Int) {
    CHARGING_TYPE_UNPLUGGED(0),
    CHARGING_TYPE_PLUGGED(1),
    CHARGING_TYPE_WIRED(2),
    CHARGING_TYPE_WIRELESS(3),
    CHARGING_TYPE_ALL(4)
}
