/*
 * Checks how MainActivity's interstitialAd field follows the ad callbacks. The ad loaded at set-up
 * carries a FullScreenAdCallback. A failed show clears the field, AdLoadCallback.onAdLoaded stores
 * the ad again, a dismiss clears it, and a failed load leaves it null. The reload between the two
 * clears is needed, or the dismiss check would pass on a field that was already null.
 */
package ui.backup;

import static org.junit.Assert.*;

import com.cytelio.log.history.backup.restore.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import interstitial.Interstitial;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialCallbackTest {
    @Test
    public void loadedAdGetsCallbackThatClearsItOnDismissOrFailedShowAndFailedLoadLeavesNull() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Interstitial ad = (Interstitial) main.interstitialAd;
        assertTrue(ad.contentCallback instanceof FullScreenAdCallback);
        ad.contentCallback.onAdFailedToShowFullScreenContent();
        assertNull(main.interstitialAd);
        AdLoadCallback load = new AdLoadCallback(main);
        load.onAdLoaded(ad);
        assertSame(ad, main.interstitialAd);
        ad.contentCallback.onAdDismissedFullScreenContent();
        assertNull(main.interstitialAd);
        load.onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertNull(main.interstitialAd);
    }
}
