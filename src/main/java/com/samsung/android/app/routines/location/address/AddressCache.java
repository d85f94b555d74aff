package com.samsung.android.app.routines.location.address;

import android.content.Context;

import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager;

/**
 * The saved addresses of the context places (home, work, school), as the context service keeps
 * them for the place conditions' labels.
 */
public class AddressCache {
    private static final AddressCache sInstance = new AddressCache();

    public static AddressCache getInstance(Context context) {
        return sInstance;
    }

    /**
     * Null for a tag that names no place, "" when the place has no saved address.
     */
    public String getSavedAddress(RuneStoneManager manager, String tag) {
        return manager.getPlaceAddress(tag);
    }
}
