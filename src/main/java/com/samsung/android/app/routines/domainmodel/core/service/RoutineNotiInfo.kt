/*
 * Holds what a routine notification shows, with equality limited to label, routineId and
 * isShowNotification.
 */
package com.samsung.android.app.routines.domainmodel.core.service

data class RoutineNotiInfo(
    val label: String,
    val routineId: Int,
    val isShowNotification: Boolean
) {
    var subtitle: String? = null
    //not including all properties of RoutineNotiInfo to hashCode or equals
    var isNotified: Boolean = false
    var lastNotifiedTime: Long = -1

    fun setDescription(description: String?) {
        // no-op
    }

    fun setPriority(priority: Int) {
        // no-op
    }

    fun setDismissable(dismissable: Boolean) {
        // no-op
    }

    fun setClickable(clickable: Boolean) {
        // no-op
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true //fast check
        if (other !is RoutineNotiInfo) return false
        if (label != other.label || routineId != other.routineId ||isShowNotification != other.isShowNotification) return false
        return true
    }
    /**
     * Mirrors equals. For example, routineId 5 with the notification shown gives 31 * (31 *
     * label.hashCode() + 5) + 1, so changing subtitle or the notified fields never moves the
     * object within a hash set.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + routineId.hashCode()
        result = 31 * result + if (isShowNotification) 1 else 0
        return result
    }
}
