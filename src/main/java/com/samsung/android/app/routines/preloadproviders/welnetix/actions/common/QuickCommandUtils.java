/*
 * Reads Welnetix data through its content providers and opens Welnetix through bixbyvoice deep
 * links. queryCommandData loads every quick command row, orders the rows newest first by timestamp
 * and folds rows with the same label into one QuickCommandData; the picker screens list the
 * result. querySpecificCommandData fetches the first row for a single label, and
 * isProvisionCompleted2 reads the setup flag. All methods are static and keep no state between
 * calls.
 */
package com.samsung.android.app.routines.preloadproviders.welnetix.actions.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilities to query and run Welnetix QuickCommand
 */
public class QuickCommandUtils {
    private static final String TAG = "QuickCommandUtils";

    /**
     * Appends the incoming commands to the first entry with the same label, so that entry keeps
     * its own capsule id and position; only a new label adds an entry. This works because
     * getCommands returns the stored list itself. Labels compare with TextUtils.equals, so two
     * null labels count as equal.
     */
    private static void mergeCommandData(QuickCommandData commandData, ArrayList<QuickCommandData> commandDataList) {
        for (QuickCommandData qcd : commandDataList) {
            if (TextUtils.equals(qcd.getQuickCommand(), commandData.getQuickCommand())) {
                qcd.getCommands().addAll(commandData.getCommands());

                return;
            }
        }
        commandDataList.add(commandData);
    }

    public static boolean isProvisionCompleted2(Context context) {
        final Uri welnetixProvisionCompletedUri = Uri.parse(
                "content://com.samsung.android.welnetix.agent.common.settings/welnetix_provision_completed");

        boolean isProvisionCompleted = false;
        try (Cursor provisionCompletedCursor = context.getContentResolver()
                .query(welnetixProvisionCompletedUri, null, null, null, null, null)) {
            // A null cursor counts as not provisioned.
            if (provisionCompletedCursor == null) {
                return false;
            }
            // With several rows, the last row read decides; with no rows the result stays false.
            // parseBoolean gives true only for "true" in any letter case, so null or any other
            // text gives false.
            while (provisionCompletedCursor.moveToNext()) {
                final String KEY_WELNETIX_PROVISION_COMPLETED = "welnetix_provision_completed";
                String strProvisionCompleted = provisionCompletedCursor.getString(
                        provisionCompletedCursor.getColumnIndex(KEY_WELNETIX_PROVISION_COMPLETED));
                isProvisionCompleted = Boolean.parseBoolean(strProvisionCompleted);
            }
        }
        RoutineLog.i(TAG, "isProvisionCompleted(welnetix_provision_completed): " + isProvisionCompleted);
        return isProvisionCompleted;
    }

    public static ArrayList<QuickCommandData> queryCommandData(Context context) {
        final Uri WELNETIX_QUICK_COMMAND_URI = Uri.parse(
                "content://com.samsung.android.welnetix.assistanthome.myprofile.quickcommand");

        List<Pair<String, QuickCommandData>> quickCommandTimeStampPairList = new ArrayList<>();
        try (Cursor cr = context.getContentResolver().query(WELNETIX_QUICK_COMMAND_URI, null, null, null, null)) {
            // A null cursor or a caught exception leaves the rows read so far. The method then
            // returns an empty or partial list, never null.
            if (cr != null) {
                int cnt = cr.getCount();
                RoutineLog.i(TAG, "queryCommandData: command size=" + cnt);
                while (cr.moveToNext()) {
                    String quickCommand = cr.getString(cr.getColumnIndex("quick_command"));
                    String command = cr.getString(cr.getColumnIndex("command"));
                    String capsuleId = cr.getString(cr.getColumnIndex("capsule_id"));
                    String timeStamp = cr.getString(cr.getColumnIndex("timestamp"));
                    QuickCommandData qcd = new QuickCommandData(quickCommand, command, capsuleId);

                    quickCommandTimeStampPairList.add(new Pair<>(timeStamp, qcd));
                }
            }

        } catch (Exception e) {
            RoutineLog.e(TAG, "queryCommandData: fail to get command. " + e.toString());
        }

        // Sorting before merging lets the newest row of each label decide that label's position
        // and capsule id. Example: rows A at 200, B at 150 and A at 100 become A with both of its
        // commands, then B.
        sortOrderByTimestampDesc(quickCommandTimeStampPairList);
        ArrayList<QuickCommandData> result = new ArrayList<>();
        for (Pair<String, QuickCommandData> qcPair : quickCommandTimeStampPairList) {
            mergeCommandData(qcPair.second, result);
        }
        return result;
    }

    public static QuickCommandData querySpecificCommandData(Context context, String quickCommand) {
        final Uri WELNETIX_QUICK_COMMAND_URI = Uri.parse(
                "content://com.samsung.android.welnetix.assistanthome.myprofile.quickcommand");

        String selection = "quick_command=? ";
        String[] argv = new String[] { quickCommand };

        try (Cursor cr = context.getContentResolver().query(WELNETIX_QUICK_COMMAND_URI, null, selection, argv, null)) {
            if (cr == null) {
                return null;
            }
            int cnt = cr.getCount();
            RoutineLog.i(TAG, "querySpecificCommandData: command size=" + cnt);
            // Only the first matching row is used, and its label is the one passed in. With no
            // rows, moveToFirst returns false and the next read throws; the catch below turns that
            // into a null return, as it does for a null cursor.
            cr.moveToFirst();
            String command = cr.getString(cr.getColumnIndex("command"));
            String capsuleId = cr.getString(cr.getColumnIndex("capsule_id"));
            return new QuickCommandData(quickCommand, command, capsuleId);
        } catch (Exception e) {
            RoutineLog.e(TAG, "querySpecificCommandData: fail to get command. " + e.toString());
        }
        return null;
    }

    public static void runUtterance(Context context, String label, String utterance) {
        try {
            // Uri.encode percent-escapes the utterance so spaces and reserved characters survive
            // as the NL query value. NEW_TASK is set because the context passed in need not be an
            // activity.
            String strUri = "bixbyvoice://com.samsung.android.welnetix.agent/PerformUtterance?NL=" + Uri.encode(utterance);
            RoutineLog.i(TAG, "runUtterance: " + strUri);
            Intent uttIntent = new Intent(Intent.ACTION_VIEW);
            uttIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uttIntent.setData(Uri.parse(strUri));
            context.startActivity(uttIntent);
        } catch (ActivityNotFoundException ae) {
            RoutineLog.i(TAG, "runUtterance: can not do, " + utterance);
        }
    }

    private static void sortOrderByTimestampDesc(List<Pair<String, QuickCommandData>> quickCommandTimeStampPairList) {
        // An unparsable timestamp counts as 0, so it sorts after any positive timestamp. Comparing
        // right to left gives descending order. Example: "300", "x" and "120" sort to 300, 120, x.
        quickCommandTimeStampPairList.sort((leftTsPair, rightTsPair) -> {
            long leftTs = 0, rightTs = 0;
            try {
                leftTs = Long.parseLong(leftTsPair.first);
            } catch (NumberFormatException nfe) {
                RoutineLog.e(TAG, "sortOrderByTimestampDesc: " + leftTsPair.first + " is not a number");
            }

            try {
                rightTs = Long.parseLong(rightTsPair.first);
            } catch (NumberFormatException nfe) {
                RoutineLog.e(TAG, "sortOrderByTimestampDesc: " + rightTsPair.first + " is not a number");
            }

            return Long.compare(rightTs, leftTs);
        });
    }
}
