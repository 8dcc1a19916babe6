// Stand-in for the consent form's dismissed listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /**
         * Takes no FormError, unlike the library's listener.
         */
        void onConsentFormDismissed();
    }
}
