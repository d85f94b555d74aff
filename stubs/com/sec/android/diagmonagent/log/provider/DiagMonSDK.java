// Stand-in for the phone maker's diagnostics-report SDK (com.sec.android.diagmonagent), which no
// registry serves and whose agent app is not here: it accepts the configuration and every report,
// and sends nothing anywhere.
package com.sec.android.diagmonagent.log.provider;

import android.content.Context;

public class DiagMonSDK {
    public static void setDefaultConfiguration(DiagMonConfig config) {
    }

    public static void enableUncaughtExceptionLogging(Context context) {
    }

    public static void sendIssueReport(Context context, EventBuilder event) {
    }
}
