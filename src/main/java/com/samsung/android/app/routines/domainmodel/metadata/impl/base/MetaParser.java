/*
 * Turns one package's XML meta-data resource into a data value. It opens a context for the target
 * package, moves the pull parser to the first start tag, runs an XmlItemParser over the supplied
 * meta item, and returns that item's data. The parser is closed on each path out of parseXml, and
 * subclasses decide where the parser and package come from.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class MetaParser<MetaItemT extends MetaItem<DataT>, DataT> {
    protected final Context context;

    protected final String metaDataName;

    protected final String packageName;

    public MetaParser(Context context, String metaDataName, String packageName) {
        this.context = context;
        this.metaDataName = metaDataName;
        this.packageName = packageName;
    }

    /**
     * Steps past the document prologue so the first event XmlItemParser sees is the root
     * START_TAG; read errors are only logged, leaving the parser wherever it stopped.
     */
    private static void skipToStartTag(XmlResourceParser parser) {
        try {
            int position;
            do {
                position = parser.next();
            } while (position != XmlPullParser.END_DOCUMENT && position != XmlPullParser.START_TAG);
        } catch (XmlPullParserException | IOException e) {
            RoutineLog.error("MetaParser", "parserConfigurableXml" + e.getMessage());
        }
    }

    /**
     * Returns null if the package cannot be found or the root element never reaches its end tag;
     * otherwise returns whatever the meta item collected during the parse.
     */
    protected DataT parseXml(String packageName, XmlResourceParser parser, MetaItemT meta) {
        Context packageContext;
        try {
            // A context for the target package lets handlers resolve values against that package's
            // own resources rather than this app's.
            packageContext = context.createPackageContext(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.error("MetaParser", "parseXml" + e.getMessage());
            parser.close();
            return null;
        }
        skipToStartTag(parser);

        boolean result = new XmlItemParser<MetaItemT>(packageContext, packageName, parser, meta).parse();
        parser.close();

        if (!result) {
            RoutineLog.error("MetaParser", "parseXml-failed to parse: package =" + packageName);
            return null;
        }

        return meta.getData();

    }
}
