/*
 * Reads an integer XML attribute leniently: "12" gives 12, while a missing attribute or text such
 * as "1.5" gives 0. Bad text is logged together with the tag name.
 */
@file:JvmName("Sdk3ParserCommon")

package com.samsung.android.app.routines.domainmodel.metadata.impl.meta.sdk3

import android.content.res.XmlResourceParser
import com.samsung.android.app.routines.baseutils.log.RoutineLog

fun parseIntAttribute(parser: XmlResourceParser, attributeName: String, tagName: String): Int {
    val value = parser.getAttributeValue(null, attributeName)
    if (value != null) {
        try {
            return value.toInt()
        } catch (e: NumberFormatException) {
            RoutineLog.error("Sdk3ParserCommon", "wrong number format = $value tag=$tagName")
        }
    }
    return 0
}
