/*
 * When the consent form is dismissed, asks the owner's activity to load the consent form again
 * through loadConsentForm.
 */
package com.cytelio.log.history.backup.restore;

import com.google.android.ump.ConsentForm;

public final class MainRefreshCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity.MainActivityHelper owner;

    public MainRefreshCallback(MainActivity.MainActivityHelper helper) {
        this.owner = helper;
    }

    @Override
    public final void onConsentFormDismissed() {
        this.owner.activity.loadConsentForm();
    }
}
