// Stand-in for the phone maker's voice-action SDK (com.samsung.android.sdk.bixby2), which no
// registry serves: how an action handler answers the voice assistant.
package com.samsung.android.sdk.bixby2.action;

public interface ResponseCallback {
    void onComplete(String result);
}
