/*
 * Checks compositeOverlay against the app theme: only the surface colour at a positive elevation
 * changes, and the result keeps its 0x80 alpha.
 */
package ui.elevation;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import com.cytelio.log.history.backup.restore.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayProviderTest {
    @Test
    public void onlySurfaceColourAtElevationGetsOverlay() {
        ElevationOverlayProvider p = new ElevationOverlayProvider(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // 8dp: black at alpha 30, then yellow at alpha 5, over white
        assertEquals(0x80E1E0DC, p.compositeOverlay(0x80FFFFFF, 8f));
        // Elevation 0 returns the colour unchanged.
        assertEquals(0x80FFFFFF, p.compositeOverlay(0x80FFFFFF, 0f));
        // Any other colour comes back unchanged, even at 8dp.
        assertEquals(0xFF123456, p.compositeOverlay(0xFF123456, 8f));
    }
}
