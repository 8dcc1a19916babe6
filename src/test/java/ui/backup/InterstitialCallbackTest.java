package ui.backup;

import static org.junit.Assert.*;

import ads.AdLoadError;
import com.cytelio.log.history.backup.restore.MainActivity;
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
        load.onLoaded(ad);
        assertSame(ad, main.interstitialAd);
        ad.contentCallback.onAdDismissedFullScreenContent();
        assertNull(main.interstitialAd);
        load.onFailedToLoad(new AdLoadError(3, "No fill"));
        assertNull(main.interstitialAd);
    }
}
