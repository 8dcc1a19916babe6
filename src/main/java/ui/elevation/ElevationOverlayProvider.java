package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.core.graphics.ColorUtils;

import com.cytelio.log.history.backup.restore.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Computes the tinted background color a surface gets at a given elevation. The constructor
 * resolves the theme attributes and display density once. compositeOverlay then blends the overlay
 * color over backgrounds that match colorSurface, with an opacity that grows logarithmically with
 * elevation in dp, and adds a faint accent tint on top. Backgrounds of any other color come back
 * unchanged.
 */
public final class ElevationOverlayProvider {

    /**
     * The alpha of the accent overlay: Math.round of 5.1000000000000005 gives 5.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);


    /**
     * False when the theme does not define elevationOverlayEnabled, which turns compositeOverlay
     * into a pass-through.
     */
    public final boolean overlayEnabled;

    public final int overlayColor;

    public final int accentColor;

    public final int surfaceColor;

    public final float displayDensity;

    /**
     * A missing color attribute resolves to 0, which is transparent. A transparent accent skips
     * the accent layer.
     */
    public ElevationOverlayProvider(Context context) {
        boolean elevationOverlayEnabled =
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        @ColorInt int elevationOverlayColor =
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        @ColorInt int elevationOverlayAccentColor =
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        @ColorInt int colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;

        this.overlayEnabled = elevationOverlayEnabled;
        this.overlayColor = elevationOverlayColor;
        this.accentColor = elevationOverlayAccentColor;
        this.surfaceColor = colorSurface;
        this.displayDensity = density;
    }



    public final int compositeOverlay(@ColorInt int backgroundColor, @Dimension float elevation) {
        // Only opaque surface-colored backgrounds get the elevation overlay
        if (overlayEnabled && ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor) {
            float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
            // Kept so the result can be given the caller's original alpha again.
            int backgroundAlpha = Color.alpha(backgroundColor);
            // Layers overlayColor at the computed fraction over the opaque background.
            int compositeColor = MaterialColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), overlayColor, overlayAlphaFraction);
            // At a fraction of 0 the layered color equals the background, and the accent is
            // skipped too.
            if (overlayAlphaFraction > 0.0f && accentColor != Color.TRANSPARENT) {
                // Make a separate overlay for the accent color (primary color) and overlay it on top the
                // current composite color.
                int accentOverlay = ColorUtils.setAlphaComponent(accentColor, OVERLAY_ACCENT_COLOR_ALPHA);
                // An alpha of 5 out of 255 is about 2 percent accent over the composite.
                compositeColor = ColorUtils.compositeColors(accentOverlay, compositeColor);
            }
            backgroundColor = ColorUtils.setAlphaComponent(compositeColor, backgroundAlpha);
        }
        return backgroundColor;
    }

    private float calculateOverlayAlphaFraction(@Dimension float elevation) {
        // Zero or negative elevation, or a non-positive density, gives no overlay and also avoids
        // dividing by zero.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0f;
        }
        float dp = elevation / this.displayDensity;
        // With density 2, an elevation of 8 px is 4 dp; log1p(4) ≈ 1.609, times 4.5 plus 2 is ≈
        // 9.24, divided by 100 gives ≈ 0.092. The cap of 1 is reached only once ln(1 + dp) ≥ 21.8,
        // about 2.9 billion dp.
        return Math.min(((float) Math.log1p(dp) * 4.5F + 2.0F) / 100.0F, 1.0F);
    }
}
