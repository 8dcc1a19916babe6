package com.cytelio.log.history.backup.restore;

import callback.RefreshListener;

public final class MainRefreshCallback implements RefreshListener {
    public final MainActivity.MainActivityHelper owner;

    public MainRefreshCallback(MainActivity.MainActivityHelper helper) {
        this.owner = helper;
    }

    @Override
    public final void refresh() {
        this.owner.activity.loadConsentForm();
    }
}
