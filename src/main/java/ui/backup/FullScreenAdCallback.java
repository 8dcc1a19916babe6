package ui.backup;

import android.util.Log;

/**
 * Only logs ad events. In the dismissed and failed-to-show cases it also clears the activity's
 * interstitialAd, so it ends up null.
 */
public final class FullScreenAdCallback extends androidx.activity.result.c_2 {
    public final AdLoadCallback host;

    public FullScreenAdCallback(AdLoadCallback host) {
        this.host = host;
    }

    @Override
    public final void h() {
        Log.d("AdMobAds", "Ad was clicked.");
    }

    @Override
    public final void i() {
        Log.d("AdMobAds", "Ad dismissed fullscreen content.");
        // Clearing this leaves interstitialAd null after the ad closes.
        host.activity.interstitialAd = null;
    }

    @Override
    public final void l() {
        Log.e("AdMobAds", "Ad failed to show fullscreen content.");
        host.activity.interstitialAd = null;
    }

    @Override
    public final void m() {
        Log.d("AdMobAds", "Ad recorded an impression.");
    }

    @Override
    public final void o() {
        Log.d("AdMobAds", "Ad showed fullscreen content.");
    }
}
