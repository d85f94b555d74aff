/*
 * Refreshes cloud recommendations in the recommendation table. readCloudCSV compares the server
 * policy version with the locally saved one. When the server's is not lower, it deletes the
 * "cloud" rows, parses the data1 column of each policy item into a RecommendItem, inserts those
 * items and saves the server version locally. Two static helpers keep a separate shared-preference
 * flag telling whether new cloud recommendations exist. Both values are stored as strings.
 */
package com.samsung.android.app.routines.core.provider.recommand.cloud;

import android.content.Context;
import android.database.Cursor;

import com.samsung.android.app.routines.core.provider.recommand.AbstractRecommandController;
import com.samsung.android.app.routines.core.provider.recommand.data.RecommendItem;
import com.samsung.android.app.routines.core.provider.recommand.utils.Constants;
import com.samsung.android.app.routines.core.provider.recommand.utils.JSONUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class CloudRecommendController extends AbstractRecommandController {
    private static final String TAG = CloudRecommendController.class.getSimpleName();

    private static final String[] POLICY_ITEM_PROJECTION = {
            "item",
            "category",
            "data1",
    };

    public CloudRecommendController(Context context) {
        mContext = context;
    }

    /**
     * Sets true if new cloud routine recommendations are exist.
     */
    public static void updateIsNewRecommendExist(Context context, boolean updated) {
        // Saved as "true" or "false".
        Utils.putSharedPrefsData(context, "new_cloud_recommend_exist_pref", Boolean.toString(updated));
    }

    /**
     * Get exist state of new cloud routine recommendations.
     */
    public static boolean isNewRecommendExist(Context context) {
        String isUpdated = Utils.getSharedPrefsData(context, "new_cloud_recommend_exist_pref");
        if (isUpdated != null) {
            return Boolean.parseBoolean(isUpdated);
        } else {
            // With no saved flag, new recommendations are reported as existing.
            return true;
        }
    }

    public void readCloudCSV() {
        ArrayList<RecommendItem> routines = new ArrayList<>();
        // The check uses >=, so equal versions still refresh: server 3 and local 3 proceeds, while
        // server 2 and local 3 returns. With nothing saved, local is -1 and the first run always
        // proceeds.
        if (!isRecommendUpdated()) {
            RoutineLog.d(TAG, "Recommend is not updated");
            return;
        }
        Cursor c = mContext.getContentResolver().query(Constants.CloudRecommendConstants.ROUTINES_POLICY_ITEM_URI,
                POLICY_ITEM_PROJECTION, null, null, null);
        if (c != null) {
            // Old cloud rows are removed only when the query gave a cursor. With a null cursor
            // nothing is inserted, but the local version below is still updated.
            deleteAll("cloud");
            while (c.moveToNext()) {
                int index = c.getColumnIndex("data1");
                String csvFileString = c.getString(index);
                // Each row's data1 text is converted to JSON and parsed into one item.
                RecommendItem item = JSONUtils.doJSONParser(JSONUtils.convertToJson(csvFileString));
                routines.add(item);
            }
            c.close();
        }
        insertRecommendItems(routines);
        updateLocalRecommendVersion();
    }

    private void insertRecommendItems(ArrayList<RecommendItem> recommendItems) {
        for (RecommendItem recommendItem : recommendItems) {
            insertRecommend(recommendItem);
        }
    }

    private void updateLocalRecommendVersion() {
        // Queries the server version again rather than reusing the value from isRecommendUpdated.
        long latestCloudVersion = getServerRecommendVersion();
        Utils.putSharedPrefsData(mContext,
                "cloud_recommend_version",
                Long.toString(latestCloudVersion));
    }

    /**
     * Reads policyVersion from the first row where policyName is "recommend", or 0 when there is
     * no cursor or no row.
     */
    private long getServerRecommendVersion() {
        long serverVersion = 0;
        String selection = "policyName=?";
        String[] selectionArgs = {"recommend"};
        String projection[] = {"policyVersion"};
        Cursor c = mContext.getContentResolver().query(
                Constants.CloudRecommendConstants.PolicyList.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null);
        if (c != null) {
            if (c.moveToFirst()) {
                serverVersion = c.getLong(0);
            }
            c.close();
        }

        RoutineLog.d(TAG, "Server version : " + serverVersion);
        return serverVersion;
    }

    /**
     * Returns -1 when no version is saved. A saved value that is not a decimal long makes
     * Long.parseLong throw.
     */
    private long getLocalRecommendVersion() {
        long localVersion = -1;
        String localVersionPref = Utils.getSharedPrefsData(mContext, "cloud_recommend_version");
        if(localVersionPref != null) {
            localVersion = Long.parseLong(localVersionPref);
        }
        return localVersion;
    }

    private boolean isRecommendUpdated() {
        return getServerRecommendVersion() >= getLocalRecommendVersion();
    }
}
