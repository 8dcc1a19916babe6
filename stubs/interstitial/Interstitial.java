// Stand-in for the ads SDK's loaded interstitial ad.
package interstitial;

import androidx.activity.result.c_2;

public class Interstitial extends q2.a_2 {
    public void setContentCallback(c_2 callback) {
        contentCallback = callback;
    }
}
