/*
 * Holds one process-wide mutable flag that starts as true.
 */
package app.util;

public final class GlobalFlags {
    public static boolean enabled = true;
}
