/*
 * Hands out a shared search manager only when the device is not in emergency mode and the stored
 * schema preferences show a completed, current setup, and it registers listeners for routine
 * changes. getSearchManager caches the instance in a static field. initialize calls it first, then
 * attaches a content observer and an update receiver. SchemaInitializationWorker writes the
 * preference values checked here.
 */
package com.samsung.android.app.routines.feature.aisearch;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.search.RoutineUpdateBroadcasts;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.feature.aisearch.receiver.RoutineUpdateReceiver;
import com.samsung.android.emergencymode.SemEmergencyManager;

public class AiSearchHelper {

    static public final Uri ROUTINE_PROVIDER_URI = Uri.parse("content://com.samsung.android.app.routines.routineprovider/");
    public static String TAG = "AiSearch";
    private static WelnetixSearchManager searchManager;
    private static SearchRoutineDataObserver observer;
    private static RoutineUpdateReceiver receiver;

    public static synchronized WelnetixSearchManager getSearchManager(Context context) {
        if (SemEmergencyManager.isEmergencyMode(context)) {
            RoutineLog.warn(TAG, "getSearchManager - isEmergencyMode");
            return null;
        }

        if (searchManager == null) {
            searchManager = WelnetixSearchManager.getInstance(context);
        }

        String schemaInitState = Pref.getSharedPrefsData(context, "SEARCH_SCHEMA_INIT_STATE");
        // An absent or "0" init state schedules initialization and drops the cache, so this call
        // returns null and the next call fetches the instance again.
        if (TextUtils.isEmpty(schemaInitState) || TextUtils.equals(schemaInitState, "0")) {
            searchManager.scheduleSchemaInitialization();
            searchManager = null;
        } else {
            String schemaVersionData = Pref.getSharedPrefsData(context, "SEARCH_SCHEMA_VERSION_DATA");
            // An empty version string keeps the cached manager and returns it. Any other value
            // than "9", such as "8", resets the index and returns null.
            if (!TextUtils.isEmpty(schemaVersionData)) {
                if (!"9".equals(schemaVersionData)) {
                    searchManager.resetIndex();
                    searchManager = null;
                }
            }
        }

        return searchManager;
    }

    static public void initialize(Context context) {
        if (SemEmergencyManager.isEmergencyMode(context)) {
            RoutineLog.warn(TAG, "initialize - isEmergencyMode");
            return;
        }

        // Called only for its side effects of scheduling initialization or resetting the index;
        // the returned manager is ignored.
        getSearchManager(context);

        observer = new SearchRoutineDataObserver(context, null );
        receiver = new RoutineUpdateReceiver();

        RoutineLog.debug(TAG, "initialize, URI=" + ROUTINE_PROVIDER_URI.toString());
        // Passing true also delivers changes to any URI beneath the provider root.
        context.getContentResolver().registerContentObserver(ROUTINE_PROVIDER_URI,true, observer);

        RoutineUpdateBroadcasts.registerUpdateReceiver(context, receiver);
    }

}
