package com.samsung.android.app.routines.domainmodel.runestone.provider2;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Holds content URIs for a context-event provider; unlike the other holders, its BASE_URI is
 * public, so callers can build further paths from it.
 */
public final class TpoContextProvider {
    public static final Uri BASE_URI =
            Uri.parse("content://com.samsung.android.rubin.context.tpocontext");

    public static final class TpoContextEvent implements BaseColumns {
        public static final Uri TPO_CONTEXT_EVENT =
                Uri.withAppendedPath(BASE_URI, "tpo_context_event");
        /**
         * withAppendedPath appends an already-encoded path, so the slash stays a separator and
         * this resolves to a nested path under the event URI.
         */
        public static final Uri TPO_CONTEXT_EVENT_SNAPSHOT =
                Uri.withAppendedPath(BASE_URI, "tpo_context_event/snapshot");
    }
}
