// Stand-in for the phone maker's device-search library (com.samsung.android.lib.galaxyfinder),
// which no registry serves: what opens when the user picks a search result.
package com.samsung.android.lib.galaxyfinder.search.api.action;

import android.content.Intent;

public class IntentAction {
    private final Intent intent;

    public IntentAction(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
