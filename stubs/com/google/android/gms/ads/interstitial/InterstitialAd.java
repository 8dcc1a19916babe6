// Stand-in for the ads SDK's interstitial ad: it loads at once (no ad network) and showing it only
// tells its content callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import interstitial.Interstitial;

public abstract class InterstitialAd {
    public FullScreenContentCallback contentCallback;

    /** Hands the callback a loaded ad on the main thread. */
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always succeeds and ignores unitId and request; the SDK may report a load failure.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Interstitial()));
    }

    /** Shows the ad: the content callback hears shown, impression and dismissed, in that order. */
    public void show(Activity activity) {
        FullScreenContentCallback callback = contentCallback;
        if (callback != null) {
            // Nothing appears; dismissal follows at once.
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
