// Placeholder for the host, not the app: Robolectric 4.18.1's wallpaper shadow names this API 36 class,
// which android-all 15 lacks; without it WallpaperManager throws NoClassDefFoundError.
package android.app.wallpaper;

public class WallpaperDescription {
}
