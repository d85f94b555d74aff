package com.samsung.android.app.routines.domainmodel.core.provider.model

import android.content.Context

/**
 * Gives the content provider authority of a package's routines SDK v3 provider, or of the SDK v2
 * provider component of a package.
 */
interface ConfigTextResolver {
    fun getSdkV3ProviderAuthority(packageName: String): String

    fun getSdkV2ProviderAuthority(context: Context, packageName: String, componentName: String): String
}
