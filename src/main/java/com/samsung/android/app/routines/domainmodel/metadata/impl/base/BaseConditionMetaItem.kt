/*
 * Specializes the data meta item for conditions: each parse starts a fresh RawCondition builder,
 * and the element it handles carries the tag name "condition".
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.base

import com.samsung.android.app.routines.datamodel.dao.routine.BaseBuilder
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition

abstract class BaseConditionMetaItem : BaseDataMetaItem<RawCondition>() {
    override fun createBuilder(): BaseBuilder<RawCondition> {
        return RawCondition.Builder()
    }

    override fun getTagName(): String = "condition"
}
