/*
 * Copies the attributes of one action or condition XML element onto a routine builder. String
 * attributes are read as they are, and resource attributes are read as ids, with -1 when absent.
 * support_negative is turned into 1 or 0.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item

import android.content.res.XmlResourceParser
import com.samsung.android.app.routines.datamodel.dao.routine.BaseBuilder

class ActionRecord {
    fun fill(builder: BaseBuilder<*>, parser: XmlResourceParser) {
        // component takes precedence. class is read only when component is missing or empty, and
        // it may itself be null.
        var componentStr = parser.getAttributeValue(null, "component")
        if (componentStr != null && componentStr.isNotEmpty()) {
            builder.componentName = componentStr
        } else {
            componentStr = parser.getAttributeValue(null, "class")
            builder.componentName = componentStr
        }

        builder.componentType = parser.getAttributeValue(null, "component_type")
        builder.uri = parser.getAttributeValue(null, "uri")
        builder.correctParam = parser.getAttributeValue(null, "correct_param")
        builder.category = parser.getAttributeValue(null, "category")
        builder.configActivity = parser.getAttributeValue(null, "config_activity")
        builder.descriptionResourceId = parser.getAttributeResourceValue(null, "description", -1)
        builder.enabledLabelResourceId = parser.getAttributeResourceValue(null, "enabled_label_format", -1)
        builder.negativeEnabledLabelResourceId = parser.getAttributeResourceValue(null, "negative_enabled_label_format", -1)
        // parseBoolean returns true only for "true" in any letter case, so a missing or any other
        // value stores 0.
        builder.supportNegative = if (java.lang.Boolean.parseBoolean(parser.getAttributeValue(null, "support_negative"))) 1 else 0
        builder.iconResourceId = parser.getAttributeResourceValue(null, "icon", -1)
        builder.labelResourceId = parser.getAttributeResourceValue(null, "label", -1)
        builder.subLabelResourceId = parser.getAttributeResourceValue(null, "sub_label", -1)
        val tag = parser.getAttributeValue(null, "tag")
        // Unlike the other string fields, tag is never left null: a missing attribute becomes an
        // empty string.
        builder.tag = tag ?: ""
        builder.defaultIntentParam = parser.getAttributeValue(null, "default_intent_param")
        builder.defaultLabelParam = parser.getAttributeValue(null, "default_label_param")
        builder.attributes = parser.getAttributeValue(null, "attribute")
    }
}
