/*
 * Integer codes that tell the service which operation a request or subscription stands for.
 * Requests are REQUEST plus an offset, subscriptions are SUBSCRIPTION plus an offset, and a
 * further group lies above SUBSCRIPTION2. The Values annotation has SOURCE retention, so it limits
 * int arguments to these constants only during lint checks. SubscriberAggregate compares each code
 * with SUBSCRIPTION2 to choose between shared and per-subscriber listeners.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

interface What {
    int REQUEST                     = 30000;
    int SUBSCRIPTION                = 70000;
    /**
     * Example: SERVICE_CHECK_QUERY is 30000 + 1 = 30001. A new code needs both a constant here and
     * an entry in Values.
     */
    int SERVICE_CHECK_QUERY         = REQUEST + 1;
    int DEVICE_QUERY                = REQUEST + 2;
    int LOCATION_QUERY              = REQUEST + 3;
    int ROOM_QUERY                  = REQUEST + 4;
    int DEVICE_GROUP_QUERY          = REQUEST + 5;
    int MEDIA_DEVICE_QUERY          = REQUEST + 6;
    int SCENE_QUERY                 = REQUEST + 7;
    int DEVICE_GROUP_COMMAND        = REQUEST + 8;
    int KV_QUERY                    = REQUEST + 9;
    int KV_UPDATE                   = REQUEST + 10;
    int SIGN_IN_STATE_QUERY         = REQUEST + 11;
    int SIGN_IN_REQUEST             = REQUEST + 12;
    int SYNC_ALL_REQUEST            = REQUEST + 13;
    int PLUGIN_OPEN_REQUEST         = REQUEST + 14;
    int MEDIA_CONTROL_COMMAND       = REQUEST + 15;
    int SCENE_COMMAND               = REQUEST + 16;
    int DEVICE_ACTION_COMMAND       = REQUEST + 17;
    int CONNECTION_SHIFT_CONTROLLABLE_QUERY  = REQUEST + 18;
    int CONNECTION_SHIFTABLE_DEVICE_QUERY    = REQUEST + 19;
    int CONNECTION_SHIFT_COMMAND             = REQUEST + 20;
    int DEVICE_GROUP_DETAIL_OPEN_REQUEST     = REQUEST + 21;
    int SCENE_DETAIL_OPEN_REQUEST            = REQUEST + 22;

    /**
     * Subscription codes run from 70001 to 70008, all below SUBSCRIPTION2, so SubscriberAggregate
     * shares one service listener per code among their subscribers.
     */
    int DEVICE_SUBSCRIPTION         = SUBSCRIPTION + 1;
    int LOCATION_SUBSCRIPTION       = SUBSCRIPTION + 2;
    int ROOM_SUBSCRIPTION           = SUBSCRIPTION + 3;
    int DEVICE_GROUP_SUBSCRIPTION   = SUBSCRIPTION + 4;
    int MEDIA_DEVICE_SUBSCRIPTION   = SUBSCRIPTION + 5;
    int SCENE_SUBSCRIPTION          = SUBSCRIPTION + 6;
    int SIGN_IN_STATE_SUBSCRIPTION  = SUBSCRIPTION + 7;
    int SYNC_ALL_SUBSCRIPTION       = SUBSCRIPTION + 8;

    int SUBSCRIPTION2 = 90000;
    /**
     * 90001 is the only code here that is greater than SUBSCRIPTION2.
     */
    int CONTENT_SHARING_REQUEST = SUBSCRIPTION2 + 1;

    /**
     * Identifies a Query/Subscription/Update.
     *
     * Requests start at REQUEST, subscriptions at SUBSCRIPTION;
     * values above SUBSCRIPTION2 get one listener per subscriber.
     */
    @IntDef({
            REQUEST,
            SUBSCRIPTION,
            SUBSCRIPTION2,

            SERVICE_CHECK_QUERY,
            DEVICE_QUERY,
            LOCATION_QUERY,
            ROOM_QUERY,
            DEVICE_GROUP_QUERY,
            MEDIA_DEVICE_QUERY,
            SCENE_QUERY,
            DEVICE_GROUP_COMMAND,
            KV_QUERY,
            KV_UPDATE,
            SIGN_IN_STATE_QUERY,
            SIGN_IN_REQUEST,
            SYNC_ALL_REQUEST,
            PLUGIN_OPEN_REQUEST,
            MEDIA_CONTROL_COMMAND,
            SCENE_COMMAND,
            DEVICE_ACTION_COMMAND,

            CONNECTION_SHIFT_CONTROLLABLE_QUERY,
            CONNECTION_SHIFTABLE_DEVICE_QUERY,
            CONNECTION_SHIFT_COMMAND,

            DEVICE_GROUP_DETAIL_OPEN_REQUEST,
            SCENE_DETAIL_OPEN_REQUEST,

            DEVICE_SUBSCRIPTION,
            LOCATION_SUBSCRIPTION,
            ROOM_SUBSCRIPTION,
            DEVICE_GROUP_SUBSCRIPTION,
            MEDIA_DEVICE_SUBSCRIPTION,
            SCENE_SUBSCRIPTION,
            SIGN_IN_STATE_SUBSCRIPTION,
            SYNC_ALL_SUBSCRIPTION,

            CONTENT_SHARING_REQUEST
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface Values {}
}
