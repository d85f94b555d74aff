/*
 * Test host only: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class in its members, so
 * without it android.app.WallpaperManager cannot even load on the SDK 35 host (a Gradle build has
 * the newer SDK's stubs on the test class path). Nothing calls it; the phone's SDK 35 has no such
 * class either.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
