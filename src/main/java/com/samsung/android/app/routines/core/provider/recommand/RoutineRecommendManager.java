/*
 * Holds a context for recommendation work. getRefinedRecommendList builds a new empty list on
 * every call, so a caller may change it without affecting later calls.
 */
package com.samsung.android.app.routines.core.provider.recommand;

import android.content.Context;

import com.samsung.android.app.routines.core.provider.recommand.data.RoutineRecommend;

import java.util.ArrayList;

public class RoutineRecommendManager {

    private Context mContext;

    public RoutineRecommendManager(Context context) {
        mContext = context;
    }

    public ArrayList<RoutineRecommend> getRefinedRecommendList() {
        return new ArrayList<RoutineRecommend>();
    }
}
