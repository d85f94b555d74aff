package com.samsung.android.app.routines.resources.state;

import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.SystemPropertiesHelper;

/**
 * Debug switches, read once when the class loads: on for a product-development device or when
 * the security log level is raised.
 */
public final class DebugFlags {
    public static final boolean secLevel = "1".equals(SystemPropertiesHelper.getSystemProperty("persist.log.seclevel", "0"));
    public static final boolean DEBUG = SemApiWrapper.isProductDev() || secLevel;
}
