// Stand-in for the material library's MaterialColors: theme colour lookup and overlay layering.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

import colors.ColorMixer;

public final class t_2 {
    /** The theme's colour for attr, or defaultColor when the theme does not set it. */
    public static int d(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : defaultColor;
    }

    /** The overlay, its alpha scaled by fraction, composited over the background. */
    public static int j(int background, int overlay, float fraction) {
        int alpha = Math.round((overlay >>> 24) * fraction);
        return ColorMixer.composite(ColorMixer.withAlpha(overlay, alpha), background);
    }
}
