/*
 * Imports a shared routine from a content Uri on a background thread and returns it as a Routine,
 * or null if any step throws. doInBackground copies the Uri's stream to a local file and parses it
 * with ShareViaXMLParser to get a Base64 payload. It writes the decoded bytes to a second file,
 * decrypts that file with Encryption.decrypt and parses the result again. The second parse yields
 * three JSON array strings, restored in the order routines, conditions, actions. Conditions and
 * actions are attached by looking up their routine_name_id in a map keyed by routine name, so the
 * routine array must be restored first.
 */
package com.samsung.android.app.routines.sharevia;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.provider.RawActionInstance;
import com.samsung.android.app.routines.core.provider.RawConditionInstance;
import com.samsung.android.app.routines.core.provider.RawRoutine;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask with no input or progress values; the whole import runs in doInBackground and the
 * routine is the task's result.
 */
public class ShareViaImportTask extends AsyncTask<Void, Void, Routine> {

    private static final String TAG = ShareViaImportTask.class.getSimpleName();
    /**
     * Holds the routine that doInBackground returns; it stays null when no routine was restored.
     */
    private Routine mRoutine;

    /**
     * Holds the Activity weakly so a running task does not keep it alive; it is read again from
     * the reference at several steps.
     */
    private WeakReference<Activity> mActivityReference;
    private Uri mFilePath;

    public ShareViaImportTask(Activity context, Uri filePath) {
        mActivityReference = new WeakReference<>(context);
        mFilePath = filePath;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Routine parameter) {
        super.onPostExecute(parameter);
    }

    @Override
    protected Routine doInBackground(Void... voids) {
        try {
            Encryption.streamCrypt();

            InputStream inputStream = null;
            Uri fileUri = mFilePath;
            Activity activity = mActivityReference.get();

            ContentResolver contentResolver = activity.getContentResolver();
            inputStream = contentResolver.openInputStream(fileUri);

            // Copies the picked content into a local file so the SAX parser can read it as a File;
            // getFileFromInputStream also closes the content stream.
            File encryptedFile = getFileFromInputStream(inputStream, Utils.makeShareViaFilePath(activity, "inputStream_", null));

            activity = mActivityReference.get();

            ShareViaXMLParser shareViaXMLParser = new ShareViaXMLParser(activity, encryptedFile);
            // The outer file is expected to carry the encoded payload in its data element.
            RoutineShareViaValue shareViaValue = shareViaXMLParser.getItem();

            String  base64EncodedData = shareViaValue.getData();

            // Malformed Base64 makes decode throw IllegalArgumentException, which the catch below
            // turns into a null result.
            byte[] base64Decoded = Base64.decode(base64EncodedData, android.util.Base64.NO_WRAP);
            String dstPath = Utils.makeShareViaFilePath(mActivityReference.get(), "unwrapped_", null);
            // The finally block closes the file even when the write fails.
            final FileOutputStream fd = new FileOutputStream(dstPath);
            try {
                fd.write(base64Decoded);
            } finally {
                fd.close();
            }

            // Reopens the file just written by building its path again with the same prefix, so
            // this relies on makeShareViaFilePath giving the same path for the same arguments.
            FileInputStream inputFile = new FileInputStream(Utils.makeShareViaFilePath(mActivityReference.get(), "unwrapped_", null));

            /* Decrypt file */
            dstPath = Utils.makeShareViaFilePath(activity, "decrypt_", null);
            File decryptedFile;
            try {
                // Decryption writes to dstPath and returns that file; the finally block closes the
                // input whether or not it succeeds.
                decryptedFile = Encryption.decrypt(inputFile, dstPath, 0);
            } finally {
                inputFile.close();
            }

            activity = mActivityReference.get();
            shareViaXMLParser = new ShareViaXMLParser(activity, decryptedFile);

            // Both temporary files can be removed here because the parser read the decrypted file
            // in full inside its constructor.
            if (encryptedFile.exists()) {
                encryptedFile.delete();
            }

            if (decryptedFile.exists()) {
                decryptedFile.delete();
            }

            shareViaValue = shareViaXMLParser.getItem();

            // Keyed by routine name, so two routines with the same name leave only the later one
            // in the map.
            HashMap<String, Routine> routineMap = new HashMap<>();

            // Order matters: conditions and actions look up their routine in this map, so routines
            // must be added first.
            restoreRoutineData(routineMap, shareViaValue.getRawRoutine());
            restoreConditionData(routineMap, shareViaValue.getRawCondition());
            restoreActionData(routineMap, shareViaValue.getRawAction());

            RoutineManager.getRoutineList(activity, false, false);


            Set<Map.Entry<String, Routine>> entries = routineMap.entrySet();
            Iterator<Map.Entry<String, Routine>> iterator = entries.iterator();

            // Leaves mRoutine holding the last value visited; HashMap order is unspecified, so
            // this is only determined when the file holds a single routine, and an empty map
            // leaves mRoutine unchanged.
            while (iterator.hasNext()) {
                Map.Entry<String, Routine> entry = iterator.next();
                mRoutine = entry.getValue();
            }


        } catch (Exception e) {
            RoutineLog.d(TAG, e.toString());
            return null;
        }
        return mRoutine;
    }

    /**
     * Copies the stream into outputFileName in 8192-byte chunks, truncating any existing file; a
     * null stream yields an empty file. The output is closed even if closing the input throws.
     */
    public File getFileFromInputStream(InputStream inputStream, String outputFileName)
            throws IOException {
        File outputFile = new File(outputFileName);
        OutputStream outputStream = new FileOutputStream(outputFile);
        byte[] buf = new byte[8192];
        int length;

        try {
            if (inputStream != null) {
                while ((length = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, length);
                }
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } finally {
                outputStream.close();
            }
        }
        return outputFile;
    }


    /**
     * Required keys read with getX throw JSONException, which is only logged here, so routines
     * parsed before the error stay in the map and later ones are dropped. Unlike the condition and
     * action restores, this one does not rethrow.
     */
    private void restoreRoutineData(HashMap<String, Routine> routineHash, String data) {

        try {
            JSONArray dataArray = new JSONArray(data);
            // One RawRoutine is reused and its fields are overwritten for each element before
            // Routine.create is called.
            RawRoutine rt = new RawRoutine();

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject jsonObject = dataArray.getJSONObject(i);

                rt.setRunning(jsonObject.getBoolean("is_running"));
                rt.setName(jsonObject.getString("name"));
                // optString without a default yields an empty string when the key is absent.
                rt.setRoutineExtra(jsonObject.optString("routine_extra"));
                rt.setToggleTime(jsonObject.getLong("toggle_time"));
                rt.setIcon(jsonObject.getInt("icon"));
                rt.setIconBgColor(jsonObject.getInt("color"));
                rt.setPlusWidgetIds(jsonObject.optString("plus_widget_ids"));
                rt.setAttributes(jsonObject.optString("attributes"));
                rt.setPresetImage(jsonObject.getInt("preset_image"));
                rt.setPresetBgStartColor(jsonObject.getInt("preset_bg_start_color"));
                rt.setPresetBgEndColor(jsonObject.getInt("preset_bg_end_color"));
                rt.setTag(jsonObject.optString("tag"));
                rt.setIsShowNotification(jsonObject.getInt("is_show_notification"));
                rt.setIsManualRoutine(jsonObject.getBoolean("is_manual_routine"));

                /* Get the reference to routine for importing condition and action */
                Routine routine = Routine.create(rt);
                // The map key is the routine's name, which routine_name_id in the condition and
                // action arrays must match.
                routineHash.put(routine.getName(), routine);
            }
        } catch (JSONException e) {
            RoutineLog.d(TAG, "restoreRoutineData() JSONException : " + e);
        }
    }

    /**
     * Each entry is matched to a registered condition by package and condition tag. Only the first
     * match is used, and entries with no match are skipped without notice. JSON errors are
     * rethrown, so doInBackground returns null.
     */
    private void restoreConditionData(HashMap<String, Routine> routineHash, String data) {
        try {
            JSONArray dataArray = new JSONArray(data);

            RawConditionInstance condition = new RawConditionInstance();

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject jsonObject = dataArray.getJSONObject(i);

                condition.setId(jsonObject.getInt("_id"));
                // optString with a null default leaves the field null when the key is absent.
                condition.setPackage(jsonObject.optString("package", null));
                condition.setConditionTag(jsonObject.optString("condition_tag", null));
                condition.setLabelParams(jsonObject.optString("label_params", null));
                condition.setIntentParam(jsonObject.optString("intent_param", null));
                condition.setIsEnabled(jsonObject.getInt("is_enabled"));
                condition.setIsNegative(jsonObject.getInt("is_negative"));
                condition.setTimestamp(jsonObject.getLong("timestamp"));
                condition.setPrevParam(jsonObject.optString("prev_param", null));
                condition.setBundleData(jsonObject.optString("bundle_data", null));
                condition.setConditioninstanceExtra(jsonObject.optString("condition_instance_extra", null));

                RoutineManager routineManager = RoutineManager.getInstance(mActivityReference.get());
                List<RoutineCondition> condtionList = routineManager.getCondition(condition.getPackage(), condition.getConditionTag());

                if (condtionList.size() > 0) {
                    RoutineCondition routineCondition = condtionList.get(0);
                    RoutineCondition.ConditionInstance conditionInstance = new RoutineCondition.ConditionInstance();

                    // Only the label params, intent param, id, negation flag and timestamp are
                    // carried into the new instance.
                    conditionInstance.setParams(condition.getLabelParams(), condition.getIntentParam());

                    conditionInstance.setId(condition.getId());
                    conditionInstance.setIsNegative(condition.getIsNegative());
                    conditionInstance.setTimestamp(condition.getTimestamp());

                    routineCondition.setConditionInstance(conditionInstance);

                    // A routine_name_id that names no restored routine makes get return null, and
                    // the call then throws; doInBackground turns that into a null result.
                    routineHash.get(jsonObject.optString("routine_name_id")).addCondition(routineCondition);
                }
            }
        } catch (JSONException e) {
            RoutineLog.d(TAG, "restoreConditionData() JSONException" + e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * Mirrors the condition restore: each entry is matched by package and action tag, the first
     * match is used, unmatched entries are skipped, and JSON errors are rethrown.
     */
    private void restoreActionData(HashMap<String, Routine> routineHash, String data) {
        try {
            JSONArray dataArray = new JSONArray(data);
            RawActionInstance action = new RawActionInstance();

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject jsonObject = dataArray.getJSONObject(i);

                action.setId(jsonObject.getInt("_id"));
                action.setPackage(jsonObject.optString("package", null));
                action.setActionTag(jsonObject.optString("action_tag", null));
                action.setLabelParams(jsonObject.optString("label_params", null));
                action.setIntentParam(jsonObject.optString("intent_param", null));
                action.setIsNegative(jsonObject.getInt("is_negative"));
                action.setTimestamp(jsonObject.getLong("timestamp"));
                action.setPrevParam(jsonObject.optString("prev_param", null));
                action.setActionInstanceExtra(jsonObject.optString("action_instance_extra", null));

                RoutineManager routineManager = RoutineManager.getInstance(mActivityReference.get());
                List<RoutineAction> actionList = routineManager.getAction(action.getPackage(), action.getActionTag());

                if (actionList.size() > 0) {

                    RoutineAction routineAction = actionList.get(0);
                    RoutineAction.ActionInstance actionInstance = new RoutineAction.ActionInstance();

                    actionInstance.setParams(action.getLabelParams(), action.getIntentParam());

                    actionInstance.setId(action.getId());
                    actionInstance.setIsNegative(action.getIsNegative());
                    actionInstance.setTimestamp(action.getTimestamp());

                    routineAction.setActionInstance(actionInstance);

                    // The lookup key must equal a routine name from the routine array; with no
                    // match, get returns null and the call throws.
                    routineHash.get(jsonObject.optString("routine_name_id")).addAction(routineAction);
                }
            }
        } catch (JSONException e) {
            RoutineLog.d(TAG, "restoreActionData() JSONException : " + e);
            throw new IllegalStateException(e);
        }
    }
}
