/*
 * Immutable pairing of a raw parameter with the target UI name it is meant for.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.meta.sdk3

import com.samsung.android.app.routines.datamodel.dao.routine.RawParameter

class TargetParameter(
    val targetUi: String,
    val parameter: RawParameter
)
