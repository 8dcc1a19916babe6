package ui.backup;

import android.util.Log;

import ads.AdLoadError;
import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

import com.cytelio.log.history.backup.restore.MainActivity;

public final class AdLoadCallback extends InterstitialLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * On a failed load the activity's interstitialAd is left null.
     */
    @Override
    public final void onFailedToLoad(AdLoadError loadAdError) {
        Log.d("AdMobAds", loadAdError.toString());
        activity.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        // Throws ClassCastException if the loaded object is not an Interstitial.
        Interstitial ad = (Interstitial) obj;
        activity.interstitialAd = ad;
        Log.i("AdMobAds", "onAdLoaded");
        // The content callback is attached after the ad is stored, so its handlers clear that same
        // field.
        ad.setContentCallback(new FullScreenAdCallback(this));
    }
}
