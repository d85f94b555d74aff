/*
 * Gson fills this reply from JSON with a single PpState value; TYPE gives Gson the concrete type
 * it needs to deserialize.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.PpState;

import java.lang.reflect.Type;

@Keep
public final class ContentSharingPpRequestEvent extends Response {
    public static final Type TYPE = new TypeToken<ContentSharingPpRequestEvent>() {}.getType();
    public PpState ppState;
}
