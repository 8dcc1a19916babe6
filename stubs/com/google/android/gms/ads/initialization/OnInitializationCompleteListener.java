// Stand-in for the ads SDK's set-up listener: told once set-up has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Takes no InitializationStatus here, unlike the SDK's callback.
     */
    void onInitializationComplete();
}
