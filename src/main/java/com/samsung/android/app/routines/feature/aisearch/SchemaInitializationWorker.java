/*
 * Registers the routine search schemas and query templates with the system search provider through
 * ContentResolver.call, then records in preferences that setup is done. doWork runs
 * registerSchemas before registerQueryTemplates. Each registration reads an asset through
 * SearchSchemaHelper, sends its bytes and throws on a non-zero status, so the first failure stops
 * the remaining ones. The values written on success, init state "1" and version "9", are what
 * AiSearchHelper.getSearchManager checks before it returns a manager.
 */
package com.samsung.android.app.routines.feature.aisearch;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.feature.aisearch.indexing.SearchSchemaHelper;

import java.io.IOException;
import java.io.InputStream;

public class SchemaInitializationWorker extends Worker {
    private static final String TAG = "SchemaInitializationWorker";
    /**
     * Fixed at construction; every schema and template call, plus the version lookup, goes to this
     * URI.
     */
    private final Uri schemaUri;
    Context context;

    public SchemaInitializationWorker(Context context,
                                      WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        // The search provider authority differs from API level 30 on
        schemaUri = Uri.parse("content://"
                + ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ? "com.samsung.android.scs.ai.search"
                : "com.samsung.android.welnetix.service.bixbysearch") + "/v2");
    }

    /**
     * Sends the whole template asset as a byte array under query-content in one
     * register_query_template call.
     */
    private void registerQueryFile(String templateFile)
            throws IOException {
        RoutineLog.debug(TAG, "registerQueryFile=" + templateFile);

        InputStream in = SearchSchemaHelper.openSchemaStream(this.context, templateFile);
        try {
            byte[] buffer = new byte[in.available()];
            in.read(buffer);

            Bundle extras = new Bundle();
            extras.putByteArray("query-content", buffer);
            Bundle result = this.context.getContentResolver()
                    .call(schemaUri, "register_query_template", null, extras);
            int status = result.getInt("status");
            // A non-zero status becomes IllegalArgumentException, which doWork catches and maps to
            // failure.
            if (status != 0) {
                RoutineLog
                        .error(TAG, "Template registration failed for : " + templateFile);
                throw new IllegalArgumentException(
                        "Template registration failed for : " + templateFile);
            }
        } catch (Throwable throwable) {
            // On any error the stream is closed before rethrowing, with a close error attached as
            // suppressed, so the close after this block runs only on success.
            try {
                throw throwable;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable throwable1) {
                        throwable.addSuppressed(throwable1);
                    }
                }
            }
        }
        if (in != null) {
            in.close();
        }
        RoutineLog.debug(TAG, "Template registration success for : " + templateFile);
    }

    /**
     * Templates are sent one by one in this order; if one fails, those before it stay registered
     * and the later ones are not sent.
     */
    private void registerQueryTemplates() throws IOException {
        registerQueryFile("search/search_routine.json");
        registerQueryFile("search/search_routine_fb.json");
        registerQueryFile("search/search_routine_long_query.json");
        registerQueryFile("search/search_action.json");
        registerQueryFile("search/search_action_fb.json");
        registerQueryFile("search/search_action_long_query.json");
        registerQueryFile("search/search_condition.json");
        registerQueryFile("search/search_condition_fb.json");
        registerQueryFile("search/search_condition_long_query.json");
        registerQueryFile("search/search_routine_id.json");
        registerQueryFile("search/search_condition_id.json");
        registerQueryFile("search/search_action_id.json");
    }

    private void registerSchemas() throws IOException {
        this.registerSchema("search/schema_routine.xml", "com.samsung.android.app.routines.schema_routine");
        this.registerSchema("search/schema_condition.xml", "com.samsung.android.app.routines.schema_condition");
        this.registerSchema("search/schema_action.xml", "com.samsung.android.app.routines.schema_action");
    }

    /**
     * Compares the version read from the asset with the version the provider reports for
     * schemaNameId.
     */
    private void registerSchema(String schemaFile, String schemaNameId) throws IOException {

        InputStream in;
        int deviceSchemaVersion = SearchSchemaHelper.readSchemaVersion(context, schemaFile);
        int appSchemaVersion = SearchSchemaHelper.getSchemaVersion(context, schemaNameId, schemaUri);

        // Skips only when the provider version is at least 1 and equal to the asset version. Asset
        // 3 with provider 3 returns early, while asset 4 with provider 3, or any provider version
        // below 1, re-registers.
        if (appSchemaVersion >= 1 && deviceSchemaVersion == appSchemaVersion) {
            RoutineLog
                    .warn(TAG, "Schema registered, no need to reregister schema - " + schemaNameId +
                            ",versionInScs=" +
                            appSchemaVersion + ",versionInApp=" + deviceSchemaVersion);
            return;
        }

        in = SearchSchemaHelper.openSchemaStream(this.context, schemaFile);

        try {
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            Bundle extras = new Bundle();
            extras.putString("name", schemaNameId);
            extras.putByteArray("schema-content", buffer);

            // The schema is registered under its name together with the raw asset bytes.
            Bundle result = this.context.getContentResolver()
                    .call(schemaUri, "register_schema", null, extras);

            int status = result.getInt("status");
            if (status != 0) {
                RoutineLog.error(TAG, "Schema registration failed for : " + schemaNameId);
                throw new IllegalArgumentException(
                        "Schema registration failed for : " + schemaNameId);
            }
        } catch (Throwable throwable) {
            // On error the stream is closed, with any close error added as suppressed, before the
            // original error propagates.
            try {
                throw throwable;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable throwable1) {
                        throwable.addSuppressed(throwable1);
                    }
                }
            }
        }
        if (in != null) {
            in.close();
        }

        RoutineLog.debug(TAG, "Schema registration success for : " + schemaNameId);
    }

    @Override
    public Result doWork() {
        // Preferences are written only after every schema and template call has succeeded.
        try {
            this.registerSchemas();
            this.registerQueryTemplates();
            Pref.putSharedPrefsData(context, "SEARCH_SCHEMA_INIT_STATE", "1");
            Pref.putSharedPrefsData(context, "SEARCH_SCHEMA_VERSION_DATA", "9");
            String indexState = Pref.getSharedPrefsData(context, "SEARCH_INDEX_STATE");
            // Only an index state of exactly "0" triggers a full reset; an absent or other value
            // leaves the index as it is.
            if (!TextUtils.isEmpty(indexState) && indexState.equals("0")) {
                SearchResetManager.resetAll(context);
            }
            return Result.success();
        } catch (Exception e) {
            RoutineLog.debug(TAG, "Error during initialization - " + e.getMessage());
            // Resetting to "0" makes the next getSearchManager call schedule initialization again
            // and return null.
            Pref.putSharedPrefsData(context, "SEARCH_SCHEMA_INIT_STATE", "0");
            return Result.failure();
        }
    }
}
