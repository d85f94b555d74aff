/*
 * Walks an XmlResourceParser recursively and produces one value per element, guided by an IXmlItem
 * that names the element and its child kinds. At the element's start tag the item parses the
 * attributes. A child start tag whose name matches a child kind starts a nested XmlParser on the
 * same underlying parser. The nested parser consumes the child up to its end tag and passes its
 * result to setChild. At the element's own end tag, buildData yields the value. Outer and nested
 * parsers share one cursor, so the outer loop resumes right after the child's end tag.
 */
package com.samsung.android.app.routines.p_preload.recommand;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParser<XmlDelegator extends IXmlItem, ChildXmlDelegator extends IXmlItem, Data, ChildData> {
    private static final String TAG = "XmlParser";
    private Context mContext;
    private XmlResourceParser mXmlSource;
    /**
     * Replaced by whatever parseAttribute returns; the items shown return themselves.
     */
    private IXmlItem mType;

    public XmlParser(Context context, XmlResourceParser xmlSource, XmlDelegator type) {
        mContext = context;
        mXmlSource = xmlSource;
        mType = type;
    }

    /**
     * Returns null only when there is no source. Otherwise it returns a list holding the one built
     * value, or an empty list if the document ends or parsing fails before the element's end tag.
     */
    public ArrayList<Data> getItems() {
        ArrayList<Data> ret = new ArrayList<>();
        XmlResourceParser xmlSource = mXmlSource;

        if (xmlSource == null) {
            RoutineLog.w(TAG, "getItems: invalid data source");
            return null;
        }

        try {
            int type;
            int currentDepth;
e:
            while (true) {
                // At document level, skip ahead to the first start tag or the end of the document
                if (xmlSource.getDepth() == 0) {
                    type = xmlSource.next();
                    // Any other event at depth 0 loops back and reads the next one, until a start
                    // tag or the document end is reached.
                    if (type != XmlPullParser.END_DOCUMENT && type != XmlPullParser.START_TAG) {
                        continue;
                    }
                }

                type = xmlSource.getEventType();
                // Depth of the element this call handles. At its END_TAG the parser reports this
                // same depth, which separates the element's own end tag from a nested one with the
                // same name.
                currentDepth = xmlSource.getDepth();

                while (type != XmlPullParser.END_DOCUMENT) {
                    if (type != XmlPullParser.END_TAG) {
                        if (type == XmlPullParser.START_TAG) {
                            if (mType.getStartTag()
                                    .equals(xmlSource.getName())) {
                                mType = mType.parseAttribute(xmlSource,
                                        mContext);
                            } else {
                                // A start tag that matches neither this element nor any child kind
                                // is passed over; its contents are walked through without being
                                // parsed.
                                ArrayList clist = mType.getChildType();
                                if (clist != null) {
                                    for (Object o : clist) {
                                        IXmlItem item = (IXmlItem) o;
                                        if (item.getStartTag()
                                                .equals(xmlSource.getName())) {
                                            // The type parameters swap roles for the child level;
                                            // the casts are unchecked and erased at run time.
                                            XmlParser<ChildXmlDelegator, XmlDelegator, ChildData, Data> parser
                                                    = new XmlParser<>(mContext,
                                                    xmlSource, (ChildXmlDelegator) item);
                                            ArrayList<ChildData> childlist = parser.getItems();
                                            // The return value of setChild is dropped, so mType
                                            // stays the same item.
                                            mType.setChild(childlist);
                                        }
                                    }
                                }
                            }
                            type = xmlSource.next();
                        } else {
                            type = xmlSource.next();
                            RoutineLog.d(TAG, "parserConfigurableXml: d= " + xmlSource
                                    .getName());
                        }
                    } else if (mType.getStartTag()
                            .equals(xmlSource.getName())
                            && currentDepth == xmlSource.getDepth()) {
                        Data data = (Data) mType.buildData(mContext);
                        ret.add(data);
                        // The cursor is left on the end tag, so an enclosing parser's own next()
                        // moves past it.
                        break e;
                    } else {
                        RoutineLog.d(TAG, "getItems: non-expected data " + xmlSource.getDepth() + "/" + currentDepth + mType.getStartTag() + "=" + xmlSource.getName() + " t=" + type);
                        // End tags of skipped elements, or of same-named elements at other depths,
                        // are stepped over here.
                        type = xmlSource.next();
                    }
                }
                break e;
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Nested calls finish at depth 2 or deeper, so only the call for the outermost element
            // (end tag at depth 1) closes the shared parser.
            if (xmlSource != null && xmlSource.getDepth() <= 1) {
                xmlSource.close();
            }
        }

        return ret;
    }
}
