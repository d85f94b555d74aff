/*
 * Immutable identity and label of one app entry, plus a mutable checked flag.
 */
package com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp

data class AppInfo(
    val packageName: String,
    val label: String,
    val componentName: String,
    var isChecked: Boolean
)
