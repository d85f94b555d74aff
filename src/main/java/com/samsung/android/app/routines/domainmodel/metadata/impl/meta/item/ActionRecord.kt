package com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item

import android.content.res.XmlResourceParser
import com.samsung.android.app.routines.datamodel.dao.routine.BaseBuilder

class ActionRecord {
    fun fill(builder: BaseBuilder<*>, parser: XmlResourceParser) {
        var componentStr = parser.getAttributeValue(null, "component")
        // "component" takes precedence. When it is missing or empty, "class" is used instead,
        // which may itself be null.
        if (componentStr != null && componentStr.isNotEmpty()) {
            builder.setComponent(componentStr)
        } else {
            componentStr = parser.getAttributeValue(null, "class")
            builder.setComponent(componentStr)
        }

        builder.setComponentType(parser.getAttributeValue(null, "component_type"))
        builder.setUri(parser.getAttributeValue(null, "uri"))
        builder.setCorrectParam(parser.getAttributeValue(null, "correct_param"))
        builder.setCategory(parser.getAttributeValue(null, "category"))
        builder.setConfigActivity(parser.getAttributeValue(null, "config_activity"))
        // Resource-valued attributes fall back to -1 when absent or not a resource reference.
        builder.setDescription(parser.getAttributeResourceValue(null, "description", -1))
        builder.setEnabledLabelFormat(parser.getAttributeResourceValue(null, "enabled_label_format", -1))
        builder.setNegativeEnabledLabelFormat(parser.getAttributeResourceValue(null, "negative_enabled_label_format", -1))
        // parseBoolean is true only for "true" in any letter case. A missing value becomes 0.
        builder.setSupportNegative(if (java.lang.Boolean.parseBoolean(parser.getAttributeValue(null, "support_negative"))) 1 else 0)
        builder.setIcon(parser.getAttributeResourceValue(null, "icon", -1))
        builder.setLabel(parser.getAttributeResourceValue(null, "label", -1))
        builder.setSubLabel(parser.getAttributeResourceValue(null, "sub_label", -1))
        val tag = parser.getAttributeValue(null, "tag")
        builder.setTag(tag)
        builder.setDefaultIntentParam(parser.getAttributeValue(null, "default_intent_param"))
        builder.setDefaultLabelParam(parser.getAttributeValue(null, "default_label_param"))
        builder.setAttribute(parser.getAttributeValue(null, "attribute"))
    }
}
