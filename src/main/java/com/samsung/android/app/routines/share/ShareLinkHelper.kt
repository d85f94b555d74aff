/*
 * Builds the public link for a shared routine and opens the system chooser to send it as plain
 * text.
 */
package com.samsung.android.app.routines.share

import android.app.Activity
import android.content.Intent

object ShareLinkHelper {

    /** The share server; the system property "routines.share.url" points it at another one. */
    val baseUrl: String
        get() = System.getProperty("routines.share.url", "https://share-backend.example:443/")

    /**
     * The base URL ends in "/", so a base "B/" and guid "abc" give "B/routine/abc".
     */
    private fun getRoutineUrl(guid: String): String = baseUrl + "routine/$guid"

    private fun createShareIntent(guid: String) = Intent().apply {
        val shareBody = """
                            Try using this routine!
                            ${getRoutineUrl(guid)}
                            """.trimIndent()
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, shareBody)
        type = "text/plain"
    }

    /**
     * The chooser's result comes back to the activity's onActivityResult with the given
     * requestCode.
     */
    @JvmStatic
    fun shareRoutine(activity: Activity, guid: String, requestCode: Int) {
        val intent = createShareIntent(guid)
        activity.startActivityForResult(Intent.createChooser(intent, "Routine Share"), requestCode)
    }
}
