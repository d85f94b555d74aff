/*
 * Specializes the data meta item for actions: each parse starts a fresh RawAction builder, and the
 * element it handles carries the tag name "action".
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.base

import com.samsung.android.app.routines.datamodel.dao.routine.BaseBuilder
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction

abstract class BaseMetaItem : BaseDataMetaItem<RawAction>() {
    override fun createBuilder(): BaseBuilder<RawAction> {
        return RawAction.Builder()
    }

    override fun getTagName(): String = "action"
}
