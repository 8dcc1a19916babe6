// Stand-in for the support library's ColorUtils: alpha replacement and source-over compositing of ARGB ints.
package androidx.core.graphics;

public final class ColorUtils {
    public static int setAlphaComponent(int color, int alpha) {
        // No range check here; the real method throws IllegalArgumentException for an alpha
        // outside 0 to 255.
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /** The foreground drawn over the background. */
    public static int compositeColors(int foreground, int background) {
        int fa = foreground >>> 24;
        int ba = background >>> 24;
        int a = 255 - (255 - fa) * (255 - ba) / 255;
        int color = a << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int f = (foreground >> shift) & 0xff;
            int b = (background >> shift) & 0xff;
            int c = a == 0 ? 0 : (f * 255 * fa + b * ba * (255 - fa)) / (a * 255);
            color |= c << shift;
        }
        return color;
    }
}
