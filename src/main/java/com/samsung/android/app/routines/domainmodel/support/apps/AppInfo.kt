/*
 * Describes one selectable entry: a launchable app or one of its static or dynamic shortcuts, with
 * its label, icon, sort group name, a parameter string and a mutable checked flag. Equality
 * compares all seven fields, while the hash uses only package name, label and icon, so equal
 * objects still hash alike.
 */
package com.samsung.android.app.routines.domainmodel.support.apps

import android.graphics.drawable.Drawable
import com.samsung.android.app.routines.baseutils.log.RoutineLog

class AppInfo(
        val packageName: String,
        val groupName: String, // sort by this name
        val label: String,
        val icon: Drawable?,
        val type: AppInfoType = AppInfoType.APPLICATION,
        val paramInfo: String,
        var isChecked: Boolean = false
) {
    /**
     * The integer value is what fromValue reads back, so the numbers must stay unique across
     * entries.
     */
    enum class AppInfoType(val value: Int) {
        APPLICATION(0),
        STATIC_SHORTCUT(1),
        DYNAMIC_SHORTCUT(2);

        companion object {
            /**
             * Maps a stored integer back to its type; an unknown value such as 5 is logged as an
             * error and falls back to APPLICATION rather than throwing.
             */
            fun fromValue(value: Int): AppInfoType {
                return when (value) {
                    APPLICATION.value -> APPLICATION
                    STATIC_SHORTCUT.value -> STATIC_SHORTCUT
                    DYNAMIC_SHORTCUT.value -> DYNAMIC_SHORTCUT
                    else -> {
                        RoutineLog.error("AppInfo.Type", "Wrong value = $value")
                        APPLICATION
                    }
                }
            }
        }
    }

    override fun hashCode(): Int {
        return packageName.hashCode() + label.hashCode() + (icon?.hashCode() ?: 0)
    }

    /**
     * Because isChecked takes part, toggling it makes two otherwise identical entries unequal,
     * while their hash code stays the same.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else if (other is AppInfo
                && packageName == other.packageName
                && groupName == other.groupName
                && label == other.label
                && icon == other.icon
                && type == other.type
                && paramInfo == other.paramInfo
                && isChecked == other.isChecked
        ) true
        else false
    }

    override fun toString(): String {
        return "AppInfo(packageName=$packageName, groupName=$groupName, label=$label, iconImage=$icon, type=$type, paramInfo=$paramInfo, isChecked=$isChecked)"
    }
}
