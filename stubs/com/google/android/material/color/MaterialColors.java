// Stand-in for the material library's MaterialColors: theme colour lookup and overlay layering.
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

public final class MaterialColors {
    /** The theme's colour for attr, or defaultColor when the theme does not set it. */
    public static int getColor(Context context, int attr, int defaultColor) {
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
    public static int layer(int background, int overlay, float fraction) {
        int alpha = Math.round((overlay >>> 24) * fraction);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, alpha), background);
    }
}
