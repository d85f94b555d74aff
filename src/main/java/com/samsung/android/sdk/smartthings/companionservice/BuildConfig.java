package com.samsung.android.sdk.smartthings.companionservice;

public final class BuildConfig {
    public final static String APPLICATION_ID = "com.samsung.android.sdk.smartthings.companionservice";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "";
    public final static int LIB_REVISION = 3;
    public final static int SERVICE_REVISION = 3;
    public final static int VERSION_CODE = 3;
    public final static String VERSION_NAME = "1.7.39-3";
    public final static boolean DEBUG = false;
}
