package com.samsung.android.app.routines.command

import android.net.Uri

/**
 * Returns the authority of the [tag] URI with a ".command" suffix.
 *
 * Do not add the suffix if it already exists.
 * If the URI has no authority, an empty string is returned.
 */
fun addCommandSuffix(tag: String): String {
    val uri = Uri.parse(tag)
    return uri.authority?.let { authority ->
        if (authority.endsWith(".command")) {
            authority
        } else {
            "${authority}.command"
        }
    } ?: ""
}

/**
 * Returns the authority of the [tag] URI without the ".command" suffix.
 *
 * If the authority has no suffix, it is returned without any changes.
 * If the URI has no authority, an empty string is returned.
 */
fun removeCommandSuffix(tag: String): String {
    val uri = Uri.parse(tag)
    return uri.authority?.let { authority ->
        if (authority.endsWith(".command")) {
            // Cuts exactly the suffix length, so "x.y.command" becomes "x.y" and a bare ".command"
            // becomes "".
            authority.substring(0, authority.length - ".command".length)
        } else {
            authority
        }
    } ?: ""
}

/**
 * Check whether this String starts with the "command://" scheme.
 *
 * @return true if this String is a command URI, otherwise false
 */
fun String?.isCommandUri(): Boolean {
    // The prefix check is case-sensitive, and a null receiver gives false rather than throwing.
    return this?.startsWith("command://") == true
}
