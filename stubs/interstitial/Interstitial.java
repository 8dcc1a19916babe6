// Stand-in for the ads SDK's loaded interstitial ad.
package interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Interstitial extends InterstitialAd {
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }
}
