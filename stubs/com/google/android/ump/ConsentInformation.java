// Stand-in for the consent SDK's "consent info updated" and "consent info update failed" listeners.
package com.google.android.ump;

public interface ConsentInformation {
    /**
     * Declares nothing, unlike the library's onConsentInfoUpdateSuccess().
     */
    interface OnConsentInfoUpdateSuccessListener {
    }

    interface OnConsentInfoUpdateFailureListener {
    }
}
