/*
 * Defines the read-only view shared by routine items such as RoutineCondition, while
 * RoutineItemHelper holds the derived checks computed from that view. Implementations call the
 * helper from their own getters, so each check behaves the same for any item type.
 */
package com.samsung.android.app.routines.datamodel.data

import android.os.Parcelable

interface RoutineItem: Cloneable, Parcelable {
    val tag: String
    val packageName: String
    val labelResourceId: Int
    val enabledLabelResourceId: Int
    val negativeEnabledLabelResourceId: Int
    val isSupportNegative: Int
    val configActivity: String?
    val attributes: String?
    val supportState: Int
    val instance: RoutineItemInstance?

    val tagWithInstanceId: String
        get() = RoutineItemHelper.getTagWithInstanceId(this)

    object RoutineItemHelper {
        fun getEffectiveEnabledLabelResourceId(item: RoutineItem): Int {
            val instance = item.instance
            // position == 1 selects the negative label. Any other position, or no instance at all,
            // gives the plain enabled label.
            return if (instance != null && instance.position == 1) {
                item.negativeEnabledLabelResourceId
            } else {
                item.enabledLabelResourceId
            }
        }

        fun getInstanceUuid(item: RoutineItem): String? {
            val instance = item.instance
            return instance?.uuid
        }

        fun getTagWithInstanceId(item: RoutineItem): String {
            // Example: tag "wifi" with no instance gives "wifi(instanceId=null)".
            return "${item.tag}(instanceId=${item.instance?.extra})"
        }

        fun isHidden(item: RoutineItem): Boolean {
            // A substring match on the raw attribute string, so any attribute text containing
            // "hidden" counts; null attributes mean not hidden.
            return item.attributes?.contains("hidden") ?: false
        }

        // Visible when the state is fixed, the description is forced, or a parameter label
        // exists (config activity or negative support) and is not hidden
        fun isVisible(item: RoutineItem): Boolean {
            if (item.supportState == STATE_FIXED_VALUE) return true
            // && binds tighter than ||, so display_description alone is enough. Otherwise a config
            // activity or negative support is needed, and hide_param_label then blocks it.
            return item.attributes?.contains("display_description") ?: false
                    || (item.configActivity != null || item.isSupportNegative == 1) &&
                    !(item.attributes?.contains("hide_param_label") ?: false)
        }

        // Any support state at or above STATE_FIXED_VALUE is valid; lower states are not.
        fun isValidState(item: RoutineItem): Boolean =
                item.supportState >= STATE_FIXED_VALUE

        fun isInstanceUsable(item: RoutineItem): Boolean {
            // With no instance the item counts as usable; otherwise the instance's isEnabled
            // decides.
            return item.instance == null || item.instance!!.isEnabled
        }
    }

    companion object Holder {
        const val STATE_FIXED_VALUE = 0
    }
}
