/*
 * Collects shared constants: package names, a card-update broadcast action with its extra key,
 * attachment flags, content URIs under one provider authority, method command strings, and time
 * and batch limits. The URIs are built once, when the class loads, from AUTHORITY.
 */
package com.samsung.android.app.locationsetting.data;

import android.net.Uri;

public class DataConstants {
    public static final String PACKAGE_SPAGE = "com.samsung.android.app.spage";
    public static final String PACKAGE_SMART_SWITCH = "com.sec.android.easyMover";
    public static final String PACKAGE_GALAXY_FINDER = "com.samsung.android.app.galaxyfinder";
    public static final String ACTION_CARD_UPDATE = "com.samsung.android.app.spage.action.CARD_UPDATE";
    public static final String EXTRA_CARD_ID = "IdNo";
    public enum RequestType { LOCAL, GEAR, CLOUD }

    public static final int HAS_ATTACHED_FILE = 1;
    public static final int NONE_ATTACHED_FILE = 0;
    public static final int MINI_CARD_ID = 99999901;

    public static final String AUTHORITY = "com.samsung.android.app.reminder";
    public static final String SCHEME = "reminder";
    public static final Uri URI_REMINDER = Uri.parse("content://" + DataConstants.AUTHORITY + "/reminder");

    public static final Uri URI_REMINDER_NOTIFY_DELETE =
            Uri.withAppendedPath(URI_REMINDER, "delete");
    public static final Uri URI_REMINDER_NOTIFY_UPDATE =
            Uri.withAppendedPath(URI_REMINDER, "update");
    public static final Uri URI_REMINDER_NOTIFY_INSERT =
            Uri.withAppendedPath(URI_REMINDER, "insert");
    public static final Uri URI_REMINDER_DETAIL_VIEW =
            Uri.withAppendedPath(URI_REMINDER, "viewdetail");


    // method
    public static final String METHOD_CMD_START_CLOUD_SYNC = "start-cloud-sync";
    public static final String METHOD_CMD_START_GEAR_SYNC = "start-gear-sync";

    /**
     * 2*60*60*1000 = 7,200,000 ms, which is two hours; the int product fits before it is widened
     * to long.
     */
    public static final long CARD_OVERDUE_LIMIT = 2 * 60 * 60 * 1000;
    public static final long CARD_UPCOMING_LIMIT = 2 * 60 * 60 * 1000;
    public static final int MAX_MULTI_SQL_VARIABLES = 100;
}
