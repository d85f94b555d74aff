/*
 * Pairs an instance's uuid with its intent parameter, which may be null.
 */
package com.samsung.android.app.routines.core.migration

data class InstanceInfo(val uuid: Long, val intentParam: String?)
