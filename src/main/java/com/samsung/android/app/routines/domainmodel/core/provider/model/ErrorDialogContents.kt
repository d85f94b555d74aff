/*
 * Holds what an error dialog shows: a required message, with title, button text and PendingIntent
 * all optional.
 */
package com.samsung.android.app.routines.domainmodel.core.provider.model

import android.app.PendingIntent

data class ErrorDialogContents(
    val errorMessage: String,
    val title: String? = null,
    val buttonText: String? = null,
    val pendingIntent: PendingIntent? = null,
)
