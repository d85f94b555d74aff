/*
 * Parses one XML element into a DataT object through a builder that subclasses supply.
 * parseElement creates a new builder, stamps the package name on it, checks the parser position
 * and hands attribute reading to parseAttributes. getData then builds the result from that
 * builder. These items are leaves: they have no children and keep nothing to clear.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.base

import android.content.Context
import android.content.res.XmlResourceParser
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.dao.routine.BaseBuilder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class BaseDataMetaItem<DataT> : MetaItem<DataT> {

    /**
     * Stays null until parseElement first runs, so getData returns null before any parse. Each
     * later parse replaces the builder, so only the latest element's data can be built.
     */
    @JvmField
    protected var builder: BaseBuilder<DataT>? = null

    override fun getData(): DataT? = builder?.build()

    override fun parseElement(context: Context, packageName: String, parser: XmlResourceParser): Boolean {
        builder = createBuilder()
        builder?.packageName = packageName
        // A parse error is logged and reported as false instead of being thrown to the caller.
        return try {
            parseTag(parser)
            true
        } catch (e: XmlPullParserException) {
            RoutineLog.error("BaseMetaItem", "parse: $e")
            false
        }
    }

    protected abstract fun createBuilder(): BaseBuilder<DataT>

    @Throws(XmlPullParserException::class)
    private fun parseTag(parser: XmlResourceParser) {
        if (parser.eventType != XmlPullParser.START_TAG && tagName == parser.name) {
            throw XmlPullParserException("parse error start tag: ${parser.name}")
        }
        builder?.also {
            parseAttributes(it, parser)
        }
    }

    protected abstract fun parseAttributes(builder: BaseBuilder<DataT>, parser: XmlResourceParser)

    override fun getChild(tag: String): MetaItem<*>? {
        return null
    }

    override fun clear() {
    }
}
