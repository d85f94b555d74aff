package com.samsung.android.app.routines.domainmodel.core.provider.model

import android.content.Context

/**
 * Turns stored identifiers into display text: a name from a URI string, or a label from a package
 * and component.
 */
interface ConfigTextResolver {
    fun resolveName(uri: String): String

    fun resolveLabel(context: Context, packageName: String, componentName: String): String
}
