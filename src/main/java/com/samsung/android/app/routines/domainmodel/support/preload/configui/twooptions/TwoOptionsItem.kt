/*
 * Pairs an option's stored integer value with its displayed label.
 */
package com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions

data class TwoOptionsItem(val value: Int, val label: String)
