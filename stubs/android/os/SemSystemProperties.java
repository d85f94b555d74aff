/*
 * Stand-in for the phone firmware's android.os.SemSystemProperties (not in android-all): reads the
 * system properties through android.os.SystemProperties, as plain Android does.
 */
package android.os;

public class SemSystemProperties {
    private static final String COUNTRY_CODE = "ro.csc.country_code";
    private static final String SALES_CODE = "ro.csc.sales_code";

    private SemSystemProperties() {
    }

    public static String get(String key) {
        return SystemProperties.get(key);
    }

    public static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }

    public static int getInt(String key, int def) {
        return SystemProperties.getInt(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return SystemProperties.getBoolean(key, def);
    }

    /** The country of the device's customer-specific build; empty when the build sets none. */
    public static String getCountryCode() {
        return SystemProperties.get(COUNTRY_CODE, "");
    }

    /** The sales code of the device's customer-specific build; empty when the build sets none. */
    public static String getSalesCode() {
        return SystemProperties.get(SALES_CODE, "");
    }
}
