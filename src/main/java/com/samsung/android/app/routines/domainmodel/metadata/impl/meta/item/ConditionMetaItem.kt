/*
 * Condition meta item that fills its RawCondition builder through the same ActionRecord used for
 * actions, so both element kinds read the same attribute names and defaults.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item

import android.content.res.XmlResourceParser
import com.samsung.android.app.routines.datamodel.dao.routine.BaseBuilder
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.BaseConditionMetaItem

class ConditionMetaItem(private val setter: ActionRecord) : BaseConditionMetaItem() {
    override fun parseAttributes(builder: BaseBuilder<RawCondition>, parser: XmlResourceParser) {
        setter.fill(builder, parser)
    }
}
