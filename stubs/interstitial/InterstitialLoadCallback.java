// Stand-in for the ads SDK's interstitial load callback.
package interstitial;

import ads.AdLoadError;

public abstract class InterstitialLoadCallback {
    public abstract void onFailedToLoad(AdLoadError error);

    public abstract void onLoaded(Object ad);
}
