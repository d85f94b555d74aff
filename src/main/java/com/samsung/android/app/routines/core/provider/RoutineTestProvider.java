/*
 * Keeps a process-wide table of forced condition results for debug builds, and forwards forced
 * actions to another app's content provider. setForcedConditionTrigger stores or removes an entry
 * keyed by condition id and fetches the condition row through getConditionById. isSatisfied and
 * getTestParam only read that table, so they return forced values only after a matching
 * setForcedConditionTrigger call. runForcedAction turns a package and component into the target
 * provider's authority and calls its "onAct" method. Both Bundle entry points return at once
 * unless Constants.DEBUG_BUILD is set.
 */
package com.samsung.android.app.routines.core.provider;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.util.Utils;

public class RoutineTestProvider {
    private static final String TAG = RoutineTestProvider.class.getSimpleName();

    /**
     * The authority for this
     */
    public static final String AUTHORITY = "com.samsung.android.app.routines.routineprovider";

    /** * Bundle Key - routine package name*/
    private static final String KEY_PACKAGE = "package";

    /** * Bundle Key - condition id*/
    private static final String KEY_ID = "id";

    /** * Bundle Key - condition tag*/
    private static final String KEY_TAG = "tag";
    /**
     * Bundle key for the string parameter. setForcedConditionTrigger stores it per condition, and
     * runForcedAction forwards it under the same key.
     */
    private static final String KEY_PARAM = "param";
    private static final String KEY_RETURN = "return";
    /** * Bundle Key for runForcedAction - component name*/
    private static final String KEY_COMPONENT = "component";
    /**
     * Boolean Bundle key that reads as false when absent; runForcedAction copies it into the
     * bundle it sends.
     */
    private static final String KEY_IS_NEGATIVE = "is_negative";

    /**
     * Int Bundle key read by setForcedConditionTrigger: -1 removes the forced entry, and any other
     * value is stored as isOn. A missing key reads as 0, which forces false.
     */
    private static final String KEY_ONOFF = "onoff";

    /**
     * Base authority uri
     */
    public static final Uri CONDITION_URI = Uri.parse("content://" + AUTHORITY + "/condition");
    public static final Uri CONDITION_INSTANCE_URI = Uri.parse("content://" + AUTHORITY + "/condition_instance");

    public static final Uri ACTION_URI = Uri.parse("content://" + AUTHORITY + "/action");
    public static final Uri ACTION_INSTANCE_URI = Uri.parse("content://" + AUTHORITY + "/action_instance");

    public static final Uri ROUTINE_URI = Uri.parse("content://" + AUTHORITY + "/routine");

    /**
     * Static, so every caller in the process shares it. It is keyed by condition id, and an entry
     * lasts until it is removed with onoff -1.
     */
    private static SparseArray<ConditionTestData> mConditionList = new SparseArray<>();

    private static class ConditionTestData {
        /**
         * Null when getConditionById found no row for the id. getTestParam skips such entries, but
         * isSatisfied still returns their isOn.
         */
        public RawCondition condition;
        public String param;
        public int isOn; // 0, 1, -1:undefined
    }

    public static void setForcedConditionTrigger(Context context, Bundle args) {
        if (!Constants.DEBUG_BUILD) {
            Log.d(TAG, "setForcedConditionTrigger: not run on " + Build.TYPE);
            return;
        }

        String pkg = args.getString(KEY_PACKAGE);
        int id = args.getInt(KEY_ID);
        String tag = args.getString(KEY_TAG);
        String param = args.getString(KEY_PARAM);
        int onoff = args.getInt(KEY_ONOFF);

        if (onoff == -1) {
            mConditionList.remove(id);
        } else {
            // Example: id 5, onoff 1 and param "x" store {row 5, "x", 1} under key 5, replacing
            // any earlier entry for 5. isSatisfied for a condition with id 5 then returns 1.
            RawCondition condition = getConditionById(context, id);

            ConditionTestData conditionData = new ConditionTestData();
            conditionData.condition = condition;
            conditionData.isOn = onoff;
            conditionData.param = param;
            mConditionList.put(id, conditionData);
        }
    }
    /**
     * Returns the stored isOn unchanged, or -1 when the condition's id has no entry.
     */
    public static int isSatisfied(RoutineCondition conditionProxy) {
        // result: -1=default value on routine, 0=객체에 false 전달, 1=객체에 true 전달
        ConditionTestData conditionData = mConditionList.get(conditionProxy.getId());
        if (conditionData != null) {
            return conditionData.isOn;
        } else {
            return -1;
        }
    }

    /**
     * Scans entries in ascending id order. It returns the param of the first entry whose tag
     * equals tag and whose package plus component name equal cn. Null means either no match or a
     * match stored with a null param.
     */
    public static String getTestParam(String tag, ComponentName cn) {

        int len = mConditionList.size();
        for (int i = 0; i < len; i ++) {
            int key = mConditionList.keyAt(i);
            ConditionTestData d = mConditionList.get(key);
            if (d.condition == null) {
                continue;
            }
            ComponentName conditionComponent = Utils.makeComponent(d.condition.getPackage(), d.condition.getComponentName());
            if (d.condition.getTag().equals(tag) && conditionComponent.equals(cn)) {
                return d.param;
            }
        }

        return null;
    }

    public static void runForcedAction(Context context, Bundle args) {
        if (!Constants.DEBUG_BUILD) {
            Log.d(TAG, "runForcedAction: not run on " + Build.TYPE);
            return;
        }

        String pkg = args.getString(KEY_PACKAGE);
        String com = args.getString(KEY_COMPONENT);
        String tag = args.getString(KEY_TAG);
        String param = args.getString(KEY_PARAM);
        boolean isNegative = args.getBoolean(KEY_IS_NEGATIVE);

        if (com != null && tag != null) {
            String key = tag; // key(tag)는 condition tag에 의해서가 아니라 runForcedAction 호출측 요청으로 결정된다.
            Log.d(TAG, "runForcedAction: " + com + ":" + tag + "=" + param);
            try {
                ComponentName cn = Utils.makeComponent(pkg, com);
                PackageManager manager = context.getPackageManager();
                // Throws NameNotFoundException when no provider is known for cn; only the
                // authority of the result is used.
                ProviderInfo info = manager.getProviderInfo(cn, PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);

                Bundle nested = new Bundle();
                nested.putString(KEY_TAG, key);
                nested.putString(KEY_PARAM, param);
                nested.putBoolean(KEY_IS_NEGATIVE, isNegative);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = Uri.parse("content://" + info.authority);
                // The bundle returned by the provider is ignored, and the return skips the failure
                // log below.
                resolver.call(uri, "onAct" , null, nested);
                return;
            } catch (PackageManager.NameNotFoundException e) {
                Log.d(TAG, "runForcedAction: pkg not found= " + com);
            }

            Log.d(TAG, "runAction: can not put value to " + com);

        } else {
            Log.d(TAG, "runForcedAction: invalid param " + com + tag );
        }
    }

    /**
     * Queries CONDITION_URI for the row whose _id equals id and builds a RawCondition from the
     * first row. It returns null when there is no cursor or no row, and the finally block closes
     * the cursor even if create throws.
     */
    public static RawCondition getConditionById(Context context, int id) {
        RawCondition condition = null;
        String[] selArgs = { String.valueOf(id) };
        ContentResolver resolver = context.getContentResolver();
        Cursor c = null;
        try {
             c = resolver.query(CONDITION_URI, null, "_id=? ", selArgs, null);
             if (c != null && c.moveToNext()) {
                 condition = RawCondition.create(c);
             }
        } finally {
           if (c != null) {
               c.close();
           }
        }
        return condition;
    }
}
