// Stand-in for the consent SDK's "form loaded" and "form failed to load" listeners.
package com.google.android.ump;

import s3.l_2;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(l_2 form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
