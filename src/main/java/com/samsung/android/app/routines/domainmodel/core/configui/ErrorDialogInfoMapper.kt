package com.samsung.android.app.routines.domainmodel.core.configui

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import com.samsung.android.sdk.routines.v3.internal.ExtraKey

object ErrorDialogInfoMapper {
    /**
     * Extracts the error contents from the given bundle.
     *
     * Parses [ExtraKey.ERROR_DIALOG_MESSAGE],[ExtraKey.ERROR_DIALOG_TITLE]
     * , [ExtraKey.ERROR_DIALOG_BUTTON_TEXT],[ExtraKey.ERROR_DIALOG_BUTTON_INTENT]
     * from the bundle, falling back to a general error message when none is given.
     */
    fun createErrorInfo(context: Context, bundle: Bundle?): ErrorDialogContents {
        // Only the message has a fallback. A null bundle or a missing key gives the general error
        // string, so the dialog always has text, while the title, button text and intent stay
        // null.
        val errMsg = bundle?.getString(ExtraKey.ERROR_DIALOG_MESSAGE.key)
                ?: context.getString(StringRes.action_invalid_message_general_error)
        val errTitle = bundle?.getString(ExtraKey.ERROR_DIALOG_TITLE.key)
        val errButtonText = bundle?.getString(ExtraKey.ERROR_DIALOG_BUTTON_TEXT.key)
        val errPIntent = bundle?.getParcelable<PendingIntent>(ExtraKey.ERROR_DIALOG_BUTTON_INTENT.key)

        return ErrorDialogContents(errMsg, errTitle, errButtonText, errPIntent)
    }
}
