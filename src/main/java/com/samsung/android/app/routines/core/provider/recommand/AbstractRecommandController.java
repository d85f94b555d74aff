/*
 * Base for recommendation controllers that insert, update and delete rows at
 * RawRecommendItem.CONTENT_URI through mContext's ContentResolver; subclasses set mContext in
 * their constructors.
 */
package com.samsung.android.app.routines.core.provider.recommand;

import android.content.ContentValues;
import android.content.Context;

import com.samsung.android.app.routines.core.provider.recommand.data.RawRecommendItem;
import com.samsung.android.app.routines.core.provider.recommand.data.RecommendItem;
import com.samsung.android.app.routines.core.provider.recommand.data.RoutineRecommend;

import java.util.ArrayList;

public abstract class AbstractRecommandController {
    protected ArrayList<RoutineRecommend> mRecommendList = new ArrayList<>();
    protected Context mContext;

    /**
     * Does nothing when mContext is null.
     */
    public void updateRecommend(ContentValues cv, String selection, String[] selectionArgs) {
        if(mContext != null) {
            mContext.getContentResolver().update(
                    RawRecommendItem.CONTENT_URI, cv, selection, selectionArgs);
        }
    }

    /**
     * Deletes every row whose recommend_source equals source, for example "cloud" for
     * CloudRecommendController. It is skipped when mContext is null.
     */
    public void deleteAll(String source) {
        if(mContext != null) {
            String whereClause = "recommend_source=?";
            String[] whereArgs = new String[] {
                    source
            };
            mContext.getContentResolver().delete(
                    RawRecommendItem.CONTENT_URI, whereClause, whereArgs);
        }
    }

    /**
     * mContext must be set before this call, since it is used here without a null check.
     */
    public void insertRecommend(RecommendItem recommend) {
        ContentValues itemContentValue = recommend.makeContentValues();
        mContext.getContentResolver().insert(RawRecommendItem.CONTENT_URI, itemContentValue);
    }
}
