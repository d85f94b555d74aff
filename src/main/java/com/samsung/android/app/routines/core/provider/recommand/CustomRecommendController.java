/*
 * Concrete controller whose only job is to set the context used by the inherited
 * recommendation-table helpers.
 */
package com.samsung.android.app.routines.core.provider.recommand;

import android.content.Context;

public class CustomRecommendController extends AbstractRecommandController {

    public CustomRecommendController(Context context) {
        mContext = context;
    }
}
