/*
 * Turns a command response into display text: known response codes map to localized strings,
 * otherwise the raw response text is used, falling back to a general error string when that text
 * is empty.
 */
package com.samsung.android.app.routines.preloadproviders.commandprovider.actions

import android.content.Context
import android.text.TextUtils
import com.samsung.android.app.routines.resources3.StringIds

internal class CommandMessageResolver {

    private val messageResIds: Map<String, Int> = mapOf(
        "disabled_by_color_adjustment_option" to StringIds.action_invalid_message_cause_color_adjustment
    )

    /**
     * Unknown codes give -1, the not-found marker that resolveMessage checks.
     */
    private fun resIdFor(responseCode: String): Int {
        return messageResIds.getOrDefault(responseCode, -1)
    }

    fun resolveMessage(context: Context, commandResponse: String, rawResponseText: String): String {
        var resId = resIdFor(commandResponse)
        // The raw text is tried as a key too, so "disabled_by_color_adjustment_option" in either
        // argument yields the color adjustment message.
        if (resId < 0) {
            resId = resIdFor(rawResponseText)
        }

        return if (resId > 0) {
            context.getString(resId)
        } else {
            var message = rawResponseText
            if(TextUtils.isEmpty(message)) {
                message = context.getString(StringIds.action_invalid_message_general_error)
            }

            message
        }
    }

}
