// Stand-in for the phone maker's diagnostics-report SDK (com.sec.android.diagmonagent), which no
// registry serves: the settings it is started with, accepted and kept unused.
package com.sec.android.diagmonagent.log.provider;

import android.content.Context;

public class DiagMonConfig {
    public DiagMonConfig(Context context) {
    }

    public DiagMonConfig setAgree(String agreement) {
        return this;
    }

    public DiagMonConfig setServiceId(String serviceId) {
        return this;
    }
}
