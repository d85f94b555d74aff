package com.samsung.android.app.routines.datamodel.data

import android.os.Parcelable
import com.samsung.android.app.routines.resources.time.DateFormatter

interface RoutineItemInstance : Parcelable, Cloneable {
  val id: Int
  val index: Int
  val routineId: Int
  val uuid: String?
  val position: Int
  val isEnabled: Boolean
  val label: String?
  val param: String?
  val timestamp: Long
  val extra: String?

  fun setUuid(uuid: String?)
  fun setParam(param: String?)

  /**
   * Sets the uuid first, then the param.
   */
  fun updateParams(uuid: String?, param: String?) {
    setUuid((uuid))
    setParam(param)
  }

  fun formatTimestamp(): String {
    return DateFormatter.formatTime(timestamp)
  }

  /**
   * Produces a short tag such as "7(uuid=abc, routineId=3)".
   */
  fun describe(): String {
    return "$id(uuid=$uuid, routineId=$routineId)"
  }
}
