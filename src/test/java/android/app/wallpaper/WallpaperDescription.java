package android.app.wallpaper;

/**
 * Test support, not part of the app: Robolectric 4.18.1's wallpaper shadow names this Android 16
 * class, which the Android 15 runtime the tests run on lacks; without it WallpaperManager cannot load.
 */
public final class WallpaperDescription {
}
