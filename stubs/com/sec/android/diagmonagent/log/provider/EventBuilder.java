// Stand-in for the phone maker's diagnostics-report SDK (com.sec.android.diagmonagent), which no
// registry serves: an issue report, which DiagMonSDK accepts and drops.
package com.sec.android.diagmonagent.log.provider;

import android.content.Context;

public class EventBuilder {
    public EventBuilder(Context context) {
    }

    public EventBuilder setResultCode(String resultCode) {
        return this;
    }

    public EventBuilder setLogPath(String logPath) {
        return this;
    }

    public EventBuilder setDescription(String description) {
        return this;
    }
}
