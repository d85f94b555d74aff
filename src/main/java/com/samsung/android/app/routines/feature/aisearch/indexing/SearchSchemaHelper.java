/*
 * Reads search schema versions from two places: getSchemaVersion asks a content provider for the
 * currently active version, and readSchemaVersion parses the version from a schema XML file in the
 * app's assets. Both log what they find and return negative sentinel values instead of throwing
 * when the lookup fails.
 */
package com.samsung.android.app.routines.feature.aisearch.indexing;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Xml;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SearchSchemaHelper {

    public static InputStream openSchemaStream(Context context, String mSchemaFilename)
            throws IOException {
        // The name is an asset path; an asset that cannot be opened throws IOException to the
        // caller.
        return context.getAssets().open(mSchemaFilename);
    }

    /**
     * Gets currently active schema version.
     */
    public static int getSchemaVersion(Context context, String schemaName, Uri authority) {
        Bundle result;
        Bundle inBundle = new Bundle();
        inBundle.putString("name", schemaName);
        StringBuilder loginfo;
        // The provider method "get_schema_version" receives the schema name under the key "name";
        // a null reply is returned as -3.
        result = context.getContentResolver().call(authority,
                "get_schema_version", null, inBundle);
        if (result == null) {
            RoutineLog.error("AiSearch@Utils", "getSchemaVersion(), bundle is null");
            return -3;
        }
        loginfo = new StringBuilder();
        loginfo.append("getSchemaVersion: status: ");
        loginfo.append(result.getInt("status"));
        loginfo.append(" version::");
        loginfo.append(result.getInt("schema-version"));

        RoutineLog.debug("AiSearch@Utils", loginfo.toString());

        // Bundle.getInt yields 0 when "schema-version" is absent, so a reply without that key
        // reads as version 0.
        return result.getInt("schema-version");

    }

    /**
     * Attempts to read schema version from assets XML file (not currently active schema). First try
     * to read the version number, if we couldn't read the version number from assets file, return
     * -99 as default value.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static int readSchemaVersion(Context context, String mSchemaFilename) {
        InputStream xmlStream = null;

        int version = -99;
        try {
            xmlStream = openSchemaStream(context, mSchemaFilename);
            final XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(xmlStream, null);

            // nextTag moves to the root start tag, and the version is taken from that tag's second
            // attribute by position, not by name.
            parser.nextTag();
            version = Integer.parseInt(parser.getAttributeValue(1));

            StringBuilder loginfo = new StringBuilder();
            loginfo.append("schema - ");
            loginfo.append(mSchemaFilename);
            loginfo.append(", version = ");
            loginfo.append(version);

            RoutineLog.info("AiSearch@Utils", loginfo.toString());
        } catch (IOException | XmlPullParserException e) {
            RoutineLog.error("AiSearch@Utils", e.getMessage());
        } finally {
            if (xmlStream != null) {
                try {
                    xmlStream.close();
                } catch (IOException e) {
                    RoutineLog.error("AiSearch@Utils", e.getMessage());
                }
            }
        }

        return version;
    }
}
