/*
 * Talks to the welnetix agent through content providers and a VIEW intent. isProvisionCompleted
 * reads a provisioning flag, queryCommandData lists every quick command, and
 * querySpecificCommandData looks one up by name, each turning provider columns into
 * QuickCommandData. runUtterance then hands a quick command's text to the agent as an encoded URI.
 * The action class and the setting screen call these statically, and no state is shared between
 * calls.
 */
package com.samsung.android.app.routines.p_preload.actions.welnetix;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;
import java.util.HashMap;

public class QuickCommandUtils {
    private static final String TAG = "QuickCommandUtils";
    private static final String QUICKCOMMAND_CONTENT_URI = "content://com.samsung.android.welnetix.assistanthome.myprofile.quickcommand";
    private static final String COL_QUICK_COMMAND = "quick_command";
    private static final String COL_COMMAND = "command";
    private static final String COL_CAPSULE_ID = "capsule_id";

    public static boolean isProvisionCompleted(Context context) {
        Uri uri = Uri.parse("content://com.samsung.android.welnetix.agent.common.settings/welnetix_provision_completed");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        // A null cursor, as ContentResolver returns when the provider cannot be reached, counts as
        // not provisioned.
        if (cursor == null) {
            return false;
        }

        boolean provisionCompleted = false;
        // Every row is read and the last row's value wins; any value other than "true" (ignoring
        // case) parses as false.
        while (cursor.moveToNext()) {
            provisionCompleted = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("welnetix_provision_completed")));
        }
        cursor.close();
        return provisionCompleted;
    }

    public static ArrayList<QuickCommandData> queryCommandData(Context context) {
        Uri uri = Uri.parse(QUICKCOMMAND_CONTENT_URI);
        // This list keeps first-seen order for the result, while the map below finds an existing
        // entry by its quick command text.
        ArrayList<QuickCommandData> koreanHubList = new ArrayList<>();
        HashMap<String, QuickCommandData> hubs = new HashMap<>();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            RoutineLog.d(TAG, "queryCommandData: command size=" + cursor.getCount());
            if (cursor != null) {
                // rows sharing the same quick command are merged into one entry
                while (cursor.moveToNext()) {
                    String quickCommand = cursor.getString(cursor.getColumnIndex(COL_QUICK_COMMAND));
                    String command = cursor.getString(cursor.getColumnIndex(COL_COMMAND));
                    String capsuleId = cursor.getString(cursor.getColumnIndex(COL_CAPSULE_ID));
                    // Rows for a quick command already seen only add their command, and the first
                    // row's capsule id is kept. For example, rows ("hi","a",c1) and ("hi","b",c2)
                    // give one entry "hi" with commands [a, b] and capsule c1.
                    QuickCommandData data = hubs.get(quickCommand);
                    if (data == null) {
                        data = new QuickCommandData(quickCommand, command, capsuleId);
                        hubs.put(quickCommand, data);
                        koreanHubList.add(data);
                    } else {
                        ArrayList<String> commandData = data.getCommandData();
                        commandData.add(command);
                    }
                }
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "queryCommandData: fail to get command");
            e.printStackTrace();
        }
        return koreanHubList;
    }

    public static QuickCommandData querySpecificCommandData(Context context, String quickCommand) {
        Uri uri = Uri.parse(QUICKCOMMAND_CONTENT_URI);
        String whereClause = "quick_command=? ";
        String[] whereArgs = {quickCommand};
        try (Cursor cursor = context.getContentResolver().query(uri, null, whereClause, whereArgs, null)) {
            RoutineLog.d(TAG, "querySpecificCommandData: command size=" + cursor.getCount());
            if (cursor != null) {
                // Only the first matching row is used, and other commands under the same quick
                // command are dropped. When nothing matches, reading from the cursor throws and
                // the catch below makes the method return null.
                cursor.moveToFirst();
                String command = cursor.getString(cursor.getColumnIndex(COL_COMMAND));
                String capsuleId = cursor.getString(cursor.getColumnIndex(COL_CAPSULE_ID));
                return new QuickCommandData(quickCommand, command, capsuleId);
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "querySpecificCommandData: fail to get command");
            e.printStackTrace();
        }
        return null;
    }

    public static void runUtterance(Context context, String welnetixContext, String utterance) {
        try {
            // Uri.encode escapes the utterance so spaces and reserved characters survive as one NL
            // query value; welnetixContext is not used.
            String call = "bixbyvoice://com.samsung.android.welnetix.agent" + "/PerformUtterance?NL=" + Uri.encode(utterance);
            RoutineLog.d(TAG, "runUtterance: " + call);

            Intent intent = new Intent("android.intent.action.VIEW");
            // NEW_TASK is set because the given context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(call));
            context.startActivity(intent);
        } catch (ActivityNotFoundException a) {
            RoutineLog.d(TAG, "runUtterance: can not do, " + utterance);
        }

    }

    private void printCursor(Cursor cursor) {
        int count = cursor.getColumnCount();

        StringBuffer sb = new StringBuffer("printCursor: ");
        sb.append(cursor.toString());
        for (int i = 0; i < count; i++) {
            sb.append(cursor.getColumnName(i));
            sb.append("=");
            sb.append(cursor.getString(i));
            sb.append(", ");
        }
        RoutineLog.d(TAG, sb.toString());
    }
}
