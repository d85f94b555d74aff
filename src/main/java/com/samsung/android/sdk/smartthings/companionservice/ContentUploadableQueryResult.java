/*
 * Gson maps a reply carrying one ContentUploadPolicy into contentSize.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.ContentUploadPolicy;

import java.lang.reflect.Type;

@Keep
public final class ContentUploadableQueryResult extends Response {
    public static final Type TYPE = new TypeToken<ContentUploadableQueryResult>() {}.getType();
    private static final ContentUploadPolicy AVOID_NPE = new ContentUploadPolicy();

    public ContentUploadPolicy contentSize;

    {
        // Every instance starts pointing at the same shared default policy, so contentSize is not
        // null when the JSON lacks it; changing that default object changes it for all instances.
        contentSize = AVOID_NPE;
    }
}
