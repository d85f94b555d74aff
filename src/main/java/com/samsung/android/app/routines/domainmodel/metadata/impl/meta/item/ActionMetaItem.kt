/*
 * Action meta item that hands all attribute reading to the ActionRecord given at construction, so
 * actions and conditions share one attribute mapping.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item

import android.content.res.XmlResourceParser
import com.samsung.android.app.routines.datamodel.dao.routine.BaseBuilder
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.BaseMetaItem

class ActionMetaItem(private val setter: ActionRecord) : BaseMetaItem() {
    override fun parseAttributes(builder: BaseBuilder<RawAction>, parser: XmlResourceParser) {
        setter.fill(builder, parser)
    }
}
