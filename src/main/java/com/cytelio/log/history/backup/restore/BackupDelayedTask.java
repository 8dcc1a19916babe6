/*
 * Runs when the backup card's 4500 ms delay below Android R ends. It hides MainActivity's loading
 * card, opens LogBackupActivity, then shows the interstitial ad if one is set.
 */
package com.cytelio.log.history.backup.restore;

import android.content.Intent;
import android.view.View;

public final class BackupDelayedTask implements Runnable {
    public final BackupClickListener listener;

    public BackupDelayedTask(BackupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MainActivity host = listener.host;
        host.loadingCard.setVisibility(View.GONE);

        host.startActivity(new Intent(host, LogBackupActivity.class));

        if (host.interstitialAd != null) {
            host.interstitialAd.show(host);
        }
    }
}
