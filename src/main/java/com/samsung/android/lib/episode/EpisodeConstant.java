/*
 * String constants for error type codes, key names and version strings; the class holds no logic
 * and every field is static.
 */
package com.samsung.android.lib.episode;

public class EpisodeConstant {
    /**
     * Each error type code is an upper-case word equal to its field name minus the ERROR_TYPE_
     * prefix.
     */
    public static final String ERROR_TYPE_FEATURE = "FEATURE";
    public static final String ERROR_TYPE_PERMISSION = "PERMISSION";
    public static final String ERROR_TYPE_UNKNOWN = "UNKNOWN";
    public static final String ERROR_TYPE_STORAGE_FULL = "STORAGE_FULL";
    public static final String ERROR_TYPE_INVALID_DATA = "INVALID_DATA";
    public static final String ERROR_TYPE_UNSUPPORTED_DEVICE_TYPE = "UNSUPPORTED_DEVICE_TYPE";
    /**
     * Keys in this group use lower camel case, unlike the upper-case keys further down, so lookups
     * must use this exact spelling.
     */
    public static final String EXTRA_FILE_URI = "fileUri";
    public static final String EXTRA_CONVERT_TYPE = "convertType";
    public static final String EXTRA_CONVERT_SOURCE = "convertSource";
    public static final String EXTRA_CONVERT_DATA_SET = "convertDataSet";
    public static final String EXTRA_CONVERT_RESULT_SET = "convertResultSet";
    public static final String EXTRA_CONVERT_RESULT = "convertResult";
    public static final String EXTRA_CONVERT_ERROR_CODE = "convertErrorCode";
    public static final String EXTRA_CONVERT_REQUEST_SIZE = "convertRequestSize";
    public static final String EXTRA_TYPE_SCLOUD = "sCloud";
    public static final String EXTRA_TYPE_SMART_SWITCH = "smartSwitch";
    /**
     * These keys are upper case and match their field names minus the EXTRA_ prefix.
     */
    public static final String EXTRA_SAVE_PATH = "SAVE_PATH";
    public static final String EXTRA_SESSION_KEY = "SESSION_KEY";
    public static final String EXTRA_SOURCE = "SOURCE";
    public static final String EXTRA_ACTION = "ACTION";
    public static final String EXTRA_SECURITY_LEVEL = "SECURITY_LEVEL";
    public static final String EXTRA_EXPORT_SESSION_TIME = "EXPORT_SESSION_TIME";
    /**
     * The two version strings are not final, so any code can reassign them at run time and later
     * readers see the new value.
     */
    public static String EPISODE_VERSION = "2.0";
    public static String DTD_VERSION = "2.37";
}
