/*
 * Declares two package checks: one on its own, one that also takes a Context.
 */
package com.samsung.android.app.routines.core.filter.api

import android.content.Context

interface ServiceFilter {

    fun isAllowedPackage(packageName: String?): Boolean

    fun isAllowedPackageFor(context: Context, packageName: String?): Boolean
}
