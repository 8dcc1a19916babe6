/*
 * Receives the outcome of an interstitial ad load and keeps it on the MainActivity. A failed load
 * clears the activity's interstitialAd. A successful load stores the ad and attaches a
 * FullScreenAdCallback, which clears the field again once the ad is dismissed or fails to show.
 */
package ui.backup;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import interstitial.Interstitial;

import com.cytelio.log.history.backup.restore.MainActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdMobAds", loadAdError.toString());
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The loaded object must be an Interstitial; anything else throws ClassCastException here.
        Interstitial ad = (Interstitial) obj;
        activity.interstitialAd = ad;
        Log.i("AdMobAds", "onAdLoaded");
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }
}
