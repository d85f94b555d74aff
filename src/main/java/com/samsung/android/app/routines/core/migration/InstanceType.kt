/*
 * Marks which instance table a migration reads and writes; UNKNOWN touches neither.
 */
package com.samsung.android.app.routines.core.migration

enum class InstanceType {
    ACTION, CONDITION, UNKNOWN
}
