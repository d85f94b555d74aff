/*
 * Keeps a flag saying whether new recommendations from this source exist, stored as the text
 * "true" or "false" in shared preferences through Utils. The constructor only records the context
 * for the base controller.
 */
package com.samsung.android.app.routines.core.provider.recommand.runestone;

import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.RunestoneRecommendConstants.NEW_RUNESTONE_RECOMMEND_EXIST_PREF;

import android.content.Context;

import com.samsung.android.app.routines.core.provider.recommand.AbstractRecommandController;
import com.samsung.android.app.routines.util.Utils;

public class RunestoneRecommendController extends AbstractRecommandController {

    public RunestoneRecommendController(Context context) {
        this.mContext = context;
    }

    public static void updateIsNewRecommendExist(Context context, boolean value) {
        Utils.putSharedPrefsData(context, NEW_RUNESTONE_RECOMMEND_EXIST_PREF,
                Boolean.toString(value));
    }

    /**
     * Returns true when no value has been stored yet. A stored value parses as true only for
     * "true" in any letter case.
     */
    public static boolean isNewRecommendExist(Context context) {
        boolean result = true;
        String value =
                Utils.getSharedPrefsData(context, NEW_RUNESTONE_RECOMMEND_EXIST_PREF);
        if (value != null) {
            result = Boolean.parseBoolean(value);
        }
        return result;
    }

}
