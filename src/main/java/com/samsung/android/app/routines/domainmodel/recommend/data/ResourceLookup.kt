/*
 * Turns a resource reference into a resource id or string looked up in the calling context's
 * package; the one-argument constructor splits "@string/title" into name "title" and type
 * "string".
 */
package com.samsung.android.app.routines.domainmodel.recommend.data

import android.content.Context

class ResourceLookup(private val resourceName: String, private val resourceType: String) {

    /**
     * Attributes without "@", or without exactly one "/", give an empty name and type.
     */
    constructor(attribute: String) : this(extractType(attribute), extractName(attribute))

    fun getResourceId(context: Context): Int {
        return context.resources.getIdentifier(resourceName, resourceType, context.packageName)
    }

    fun getResourceString(context: Context): String {
        val id = context.resources.getIdentifier(resourceName, resourceType, context.packageName)
        // getIdentifier returns 0 when nothing matches, so a missing resource gives an empty
        // string instead of an exception.
        return if (id != 0) context.getString(id) else ""
    }

    companion object {
        private fun extractType(attribute: String): String {
            var extractResult = ""
            if (attribute.contains("@")) {
                val splitResult = attribute.split("/")
                if (splitResult.size == 2) {
                    extractResult = splitResult.last()
                }
            }
            return extractResult
        }

        private fun extractName(attribute: String): String {
            var extractResult = ""
            if (attribute.contains("@")) {
                val splitResult = attribute.split("/")
                if (splitResult.size == 2) {
                    // Strips "@" only when it leads the string.
                    extractResult = splitResult.first().removePrefix("@")
                }
            }
            return extractResult
        }
    }
}
