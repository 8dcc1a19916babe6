// Stand-in for the ads SDK's interstitial ad: it loads at once (no ad network) and showing it only
// tells its content callback.
package q2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

import g2.e_2;
import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

public abstract class a_2 {
    public c_2 contentCallback;

    /** Hands the callback a loaded ad on the main thread. */
    public static void b(Context context, String unitId, e_2 request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new Interstitial()));
    }

    /** Shows the ad: the content callback hears shown, impression and dismissed, in that order. */
    public void e(Activity activity) {
        c_2 callback = contentCallback;
        if (callback != null) {
            callback.o();
            callback.m();
            callback.i();
        }
    }
}
