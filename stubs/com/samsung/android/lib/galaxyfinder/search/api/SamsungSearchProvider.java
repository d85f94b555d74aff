// Stand-in for the phone maker's device-search library (com.samsung.android.lib.galaxyfinder),
// which no registry serves: the provider base through which the device's search app queries an
// app's content.
package com.samsung.android.lib.galaxyfinder.search.api;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import com.samsung.android.lib.galaxyfinder.search.api.result.SearchResult;
import com.samsung.android.lib.galaxyfinder.search.api.result.item.SearchResultItem;

/**
 * query(content://&lt;authority&gt;/search?query=...&amp;limit=...) answers one row per result item
 * (key, icon_uri, title, text, group, intent as an intent: URI), at most limit rows (50 when not
 * given). The cursor's extras carry the query, "total_count" and the in-app search and launch intents.
 */
public abstract class SamsungSearchProvider extends ContentProvider {
    public static final String[] COLUMNS = {"key", "icon_uri", "title", "text", "group", "intent"};
    private static final int DEFAULT_LIMIT = 50;

    public abstract Intent makeAppLaunchIntent();

    public abstract Intent makeInAppSearchIntent();

    public abstract SearchResult getSearchResult(String query, int maxResult, CancellationSignal cancelSignal);

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, selection, selectionArgs, sortOrder, new CancellationSignal());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder,
                        CancellationSignal cancellationSignal) {
        String query = uri.getQueryParameter("query");
        if (query == null) {
            return null;
        }
        String limitParameter = uri.getQueryParameter("limit");
        int limit = limitParameter == null ? DEFAULT_LIMIT : Integer.parseInt(limitParameter);
        CancellationSignal signal = cancellationSignal == null ? new CancellationSignal() : cancellationSignal;
        SearchResult result = getSearchResult(query, limit, signal);

        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        Bundle extras = new Bundle();
        if (result != null) {
            for (SearchResultItem item : result.getItems()) {
                if (cursor.getCount() >= limit) {
                    break;
                }
                cursor.addRow(new Object[]{item.getKey(), item.getIconUri() == null ? null : item.getIconUri().toString(),
                        item.getTitle(), item.getText(), item.getGroup(),
                        item.getAction() == null ? null : item.getAction().getIntent().toUri(Intent.URI_INTENT_SCHEME)});
            }
            extras.putString("query", result.getQuery());
            extras.putInt("total_count", result.getTotalCount());
        }
        putIntent(extras, "in_app_search_intent", makeInAppSearchIntent());
        putIntent(extras, "app_launch_intent", makeAppLaunchIntent());
        cursor.setExtras(extras);
        return cursor;
    }

    private static void putIntent(Bundle extras, String key, Intent intent) {
        if (intent != null) {
            extras.putString(key, intent.toUri(Intent.URI_INTENT_SCHEME));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
