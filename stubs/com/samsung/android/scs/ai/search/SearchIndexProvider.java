// Stand-in for the phone maker's AI search service (com.samsung.android.scs), which is not on this
// device: its search-index provider under com.samsung.android.scs.ai.search. Not declared in the
// app's manifest; the tests and the start register it in the host (OtherApps).
package com.samsung.android.scs.ai.search;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * An index of records per registered schema, reached at content://&lt;authority&gt;/v2/&lt;schema&gt;.
 * call() on /v2 registers a schema (an XML file: a root element with name and version and one
 * field element per column), registers a query template (JSON: schema, name and a query) and
 * tells or drops a schema; bulkInsert, update and delete write records, and query runs a
 * registered template. A query is {"text": "$0", kind: {"fields": [...], "operator": "or"}} with
 * $0 taken from the arguments: "term" wants a field equal to the text, "match" wants every word of
 * the text (any word with "or") to be a word of a field, "prefix" to begin a word of a field.
 * A schema that is not registered is an IllegalArgumentException, as the service answers.
 */
public class SearchIndexProvider extends ContentProvider {
    private static final class Schema {
        final int version;
        final List<String> fields;
        final Map<String, JSONObject> templates = new HashMap<>();
        final Map<String, ContentValues> records = new LinkedHashMap<>();

        Schema(int version, List<String> fields) {
            this.version = version;
            this.fields = fields;
        }
    }

    private final Map<String, Schema> schemas = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        int status = 0;
        try {
            switch (method) {
                case "register_schema":
                    registerSchema(extras.getString("name"), extras.getByteArray("schema-content"));
                    break;
                case "register_query_template": {
                    JSONObject template = new JSONObject(
                            new String(extras.getByteArray("query-content"), StandardCharsets.UTF_8));
                    schema(template.getString("schema")).templates.put(template.getString("name"), template);
                    break;
                }
                case "unregister_schema":
                    status = schemas.remove(extras.getString("name")) == null ? -1 : 0;
                    break;
                case "get_schema_version": {
                    Schema schema = schemas.get(extras.getString("name"));
                    if (schema == null) {
                        status = -1;
                    } else {
                        result.putInt("schema-version", schema.version);
                    }
                    break;
                }
                default:
                    return null;
            }
        } catch (Exception e) {
            status = -1;
        }
        result.putInt("status", status);
        return result;
    }

    private void registerSchema(String name, byte[] content) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(content), null);
        parser.nextTag();
        if (!name.equals(parser.getAttributeValue(null, "name"))) {
            throw new IllegalArgumentException("schema name differs: " + name);
        }
        int version = Integer.parseInt(parser.getAttributeValue(null, "version"));
        List<String> fields = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "field".equals(parser.getName())) {
                fields.add(parser.getAttributeValue(null, "name"));
            }
        }
        schemas.put(name, new Schema(version, fields));
    }

    private Schema schema(String name) {
        Schema schema = schemas.get(name);
        if (schema == null) {
            throw new IllegalArgumentException("Schema not registered: " + name);
        }
        return schema;
    }

    private Schema schema(Uri uri) {
        return schema(uri.getLastPathSegment());
    }

    @Override
    public synchronized int bulkInsert(Uri uri, ContentValues[] values) {
        Schema schema = schema(uri);
        for (ContentValues record : values) {
            schema.records.put(record.getAsString("_id"), new ContentValues(record));
        }
        return values.length;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        bulkInsert(uri, new ContentValues[]{values});
        return uri;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Schema schema = schema(uri);
        List<ContentValues> matched = select(schema, selection, selectionArgs);
        for (ContentValues record : matched) {
            record.putAll(values);
        }
        return matched.size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        Schema schema = schema(uri);
        if (selection == null) {
            int count = schema.records.size();
            schema.records.clear();
            return count;
        }
        List<ContentValues> matched = select(schema, selection, selectionArgs);
        schema.records.values().removeAll(matched);
        return matched.size();
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        Schema schema = schema(uri);
        JSONObject template = schema.templates.get(queryArgs.getString("query-template-name"));
        if (template == null) {
            throw new IllegalArgumentException("No query template " + queryArgs.getString("query-template-name"));
        }
        String[] args = queryArgs.getStringArray("query-json-args");
        MatrixCursor cursor = new MatrixCursor(schema.fields.toArray(new String[0]));
        try {
            for (ContentValues record : select(schema, template.getJSONObject("query"), args)) {
                Object[] row = new Object[schema.fields.size()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = record.getAsString(schema.fields.get(i));
                }
                cursor.addRow(row);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    private List<ContentValues> select(Schema schema, String selection, String[] args) {
        try {
            return select(schema, new JSONObject(selection).getJSONObject("query"), args);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static List<ContentValues> select(Schema schema, JSONObject query, String[] args) throws JSONException {
        String text = query.getString("text");
        for (int i = 0; args != null && i < args.length; i++) {
            text = text.replace("$" + i, args[i]);
        }
        String kind = null;
        for (Iterator<String> keys = query.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("text")) {
                kind = key;
            }
        }
        JSONObject clause = query.getJSONObject(kind);
        JSONArray fields = clause.getJSONArray("fields");
        boolean any = "or".equals(clause.optString("operator"));
        List<ContentValues> matched = new ArrayList<>();
        for (ContentValues record : schema.records.values()) {
            for (int i = 0; i < fields.length(); i++) {
                if (matches(kind, text, record.getAsString(fields.getString(i)), any)) {
                    matched.add(record);
                    break;
                }
            }
        }
        return matched;
    }

    private static boolean matches(String kind, String text, String value, boolean any) {
        if (value == null) {
            return false;
        }
        if (kind.equals("term")) {
            return value.equals(text);
        }
        List<String> valueWords = words(value);
        List<String> textWords = words(text);
        if (textWords.isEmpty()) {
            return false;
        }
        for (String word : textWords) {
            boolean found = false;
            for (String valueWord : valueWords) {
                found |= kind.equals("prefix") ? valueWord.startsWith(word) : valueWord.equals(word);
            }
            if (found == any) {
                return any;
            }
        }
        return !any;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
