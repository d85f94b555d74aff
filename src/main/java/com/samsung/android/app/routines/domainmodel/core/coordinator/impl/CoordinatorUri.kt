/*
 * Holds the content URI used to reach the coordinator provider.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.net.Uri

object CoordinatorUri {
    val uri: Uri =
        Uri.parse("content://com.samsung.android.app.routines.coordinatorprovider")
}
