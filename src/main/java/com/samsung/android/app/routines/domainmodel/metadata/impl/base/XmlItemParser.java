/*
 * Walks a pull parser recursively, with one XmlItemParser per element handler. The parser instance
 * is shared, so each nested level advances the same cursor and the parent resumes right after the
 * child's end tag. A start tag matching the handler's own tag goes to parseElement, a tag the
 * handler accepts as a child gets a new nested parser, and anything else is logged and passed
 * over. Each level stops at its own end tag, at a handler failure, or at end of document.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.base;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import org.xmlpull.v1.XmlPullParser;

public class XmlItemParser<MetaItemT extends MetaItem<?>> {
    private final Context context;
    private final String packageName;
    private final XmlResourceParser parser;
    private MetaItemT metaItem;

    private String logTag = "XmlParser";

    public XmlItemParser(Context context, String packageName, XmlResourceParser parser, MetaItemT metaItem) {
        // The handler's tag is appended, e.g. "XmlParser[actions]", so nested levels can be told
        // apart in the log.
        logTag += ("[" + metaItem.getTagName() + "]");
        RoutineLog.verbose(logTag, "constructor - parser.name;" + parser.getName() + ", metaItem.startTag:" + metaItem.getTagName());

        this.context = context;
        this.packageName = packageName;
        this.parser = parser;
        this.metaItem = metaItem;
    }


    private boolean parseChild(MetaItem<?> childItem) {
        RoutineLog.verbose(logTag, "parseChild() - childItem:" + childItem.getTagName());
        return new XmlItemParser<>(this.context, this.packageName, this.parser, childItem).parse();
    }

    private boolean parseItem(Context context, String packageName, XmlResourceParser parser, MetaItemT metaItem) {
        RoutineLog.debug(logTag, "parseItem() " + metaItem.getTagName() + ", " + parser.getName());
        return metaItem.parseElement(context, packageName, parser);
    }

    private boolean parseStartTag() {
        RoutineLog.verbose(logTag, "parse startTag <" + this.parser.getName() + ">");

        // The handler's own start tag: it reads its attributes from the current parser position.
        if (metaItem.getTagName().equals(this.parser.getName())) {
            return this.parseItem(this.context, this.packageName, this.parser, this.metaItem);
        }

        // A nested tag is handed to a child item with its own parser
        MetaItem<?> childItem = metaItem.getChild(this.parser.getName());
        if (childItem != null) {
            return this.parseChild(childItem);
        }

        RoutineLog.error(logTag, "Unrecognized TAG. It is skipped =" + this.parser.getName());
        // Unknown tags don't fail the parse; their nested start tags reach this same loop and are
        // sorted by tag name in turn.
        return true;
    }


    /**
     * Returns true only when the handler's own end tag is reached; a false from any handler, an
     * exception, or reaching END_DOCUMENT first all yield false. The parser must sit on this
     * handler's start tag, or before it.
     */
    public boolean parse() {
        int eventType;
        boolean parseError = false;
        boolean endTag = false;

        RoutineLog.verbose(logTag, "getItems() - package:" + packageName + ", startTag:" + metaItem.getTagName() + ", depth:" + parser.getDepth());

        try {
            while ((eventType = parser.getEventType()) != XmlResourceParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlResourceParser.START_TAG:
                        // A child level that returns true leaves the parser on the child's end
                        // tag, so the next() below steps past it.
                        if (!parseStartTag()) {
                            parseError = true;
                            break;
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if (this.metaItem.getTagName().equals(parser.getName())) {
                            RoutineLog.verbose(logTag, "End tag - </" + parser.getName() + ">");
                            endTag = true;
                        } else {
                            RoutineLog.error(logTag, "Unrecognized Xml end tag skipped = " + parser.getName());
                        }
                        break;

                    default:
                        RoutineLog.verbose(logTag, "? " + eventType + " ? " + parser.getName() + " ?");
                }

                // Leaving before next() keeps the parser on this level's end tag, which the
                // caller's own next() then steps over.
                if (parseError || endTag) {
                    break;
                }

                parser.next();
            }
        } catch (Exception e) {
            RoutineLog.errorWithThrowable(logTag, "XML parsing failed for routine provider ''", e);
        } finally {
            // Only the outermost level (depth 0 or 1) closes the parser; nested levels must leave
            // it open for their parent to keep reading.
            if (parser.getDepth() <= 1) {
                parser.close();
            }
        }
        return endTag;
    }

}
