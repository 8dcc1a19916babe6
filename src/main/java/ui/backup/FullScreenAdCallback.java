/*
 * Logs the full-screen lifecycle events of an interstitial ad. When the ad is dismissed or fails
 * to show, it clears the ad field on the activity it reaches through the owning AdLoadCallback. A
 * stored ad is therefore dropped once it has ended, whether or not it was shown.
 */
package ui.backup;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Reached only for its activity field.
     */
    public final AdLoadCallback host;

    public FullScreenAdCallback(AdLoadCallback host) {
        this.host = host;
    }

    @Override
    public final void onAdClicked() {
        Log.d("AdMobAds", "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("AdMobAds", "Ad dismissed fullscreen content.");
        host.activity.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        Log.e("AdMobAds", "Ad failed to show fullscreen content.");
        host.activity.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
        Log.d("AdMobAds", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AdMobAds", "Ad showed fullscreen content.");
    }
}
