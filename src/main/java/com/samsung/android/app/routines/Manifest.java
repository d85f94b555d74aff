/*
 * Permission name strings for this package, gathered as constants under Manifest.permission.
 */
package com.samsung.android.app.routines;

public final class Manifest {
    public static final class permission {
        public static final String WELNETIX_PROVIDER = "com.samsung.android.app.routines.permission.WELNETIX_PROVIDER";
        public static final String ROUTINE_HOST = "com.samsung.android.app.routines.permission.ROUTINE_HOST";
    }
}
