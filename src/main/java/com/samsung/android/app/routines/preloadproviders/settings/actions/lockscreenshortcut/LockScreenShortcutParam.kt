/*
 * Holds the left and right lock-screen shortcut choices and converts between them, a
 * semicolon-separated params string and a display label. The Context constructor splits the string
 * through ShortcutParamsParser, and toParamsString writes it back in the same field order. The
 * companion turns a param or a raw string into label text from string resources, using a
 * not-assigned label for empty or too-short input.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

import android.content.Context
import com.samsung.android.app.routines.resources3.StringIds
import org.apache.commons.lang3.StringUtils

class LockScreenShortcutParam(
    val leftShortcutApp: ShortcutSelection,
    val rightShortcutApp: ShortcutSelection,
) {
    /**
     * Each side is parsed from the same string by its own parser instance, and each one splits the
     * string again and looks up its app label.
     */
    constructor(context: Context, paramsString: String) : this(
        ShortcutParamsParser().parseLeft(context, paramsString),
        ShortcutParamsParser().parseRight(context, paramsString),
    )

    fun isLeftEnabled(): Boolean {
        return leftShortcutApp.isEnabled
    }

    fun isRightEnabled(): Boolean {
        return rightShortcutApp.isEnabled
    }

    // Serialized as: left setting;left component;right setting;right component;1
    fun toParamsString(): String {
        // Example: left setting "1", component "a/.A" and an empty right side give "1;a/.A;;;1",
        // which parseLeft and parseRight read back at indices 0–1 and 2–3.
        return StringUtils.join(
            listOf(
                leftShortcutApp.settingValue,
                leftShortcutApp.componentName,
                rightShortcutApp.settingValue,
                rightShortcutApp.componentName,
                "1",
            ),
            ";",
        )
    }

    fun buildLabel(context: Context): String {
        return ShortcutLabelFormatter.describe(context, this)
    }

    companion object ShortcutLabelFormatter {
        private fun labelOrDefault(context: Context, label: String): String {
            return if (label.isEmpty()) context.getString(StringIds.not_assigned) else label
        }

        private fun unassignedLabel(context: Context): String {
            return formatPair(
                context,
                context.getString(StringIds.not_assigned),
                context.getString(StringIds.not_assigned),
            )
        }

        private fun formatPair(context: Context, left: String, right: String): String {
            return context.getString(StringIds.lockscreen_shortcut_action_enabled_label)
                .format(left, right)
        }

        private fun leftLabel(context: Context, label: String): String {
            return "${context.getString(StringIds.lockscreen_left_shortcut)}: ${labelOrDefault(context, label)}"
        }

        private fun rightLabel(context: Context, label: String): String {
            return "${context.getString(StringIds.lockscreen_right_shortcut)}: ${labelOrDefault(context, label)}"
        }

        fun describe(context: Context, param: LockScreenShortcutParam): String {
            // A disabled side shows the switch-off string instead of the app label, and an enabled
            // side whose label is empty still ends up as not assigned through labelOrDefault.
            val leftLabel = if (param.isLeftEnabled()) param.leftShortcutApp.label else context.getString(StringIds.settings_subappbar_switch_off)
            val rightLabel = if (param.isRightEnabled()) param.rightShortcutApp.label else context.getString(StringIds.settings_subappbar_switch_off)
            return formatPair(
                context,
                leftLabel(context, leftLabel),
                rightLabel(context, rightLabel),
            )
        }

        @JvmStatic
        fun describeFromParams(context: Context, stateParams: String?): String {
            return if (stateParams.isNullOrBlank()) {
                unassignedLabel(context)
            } else if (stateParams.split(";").size <= 3) {
                unassignedLabel(context)
            } else {
                describe(context, LockScreenShortcutParam(context, stateParams))
            }
        }
    }
}
