package com.cytelio.log.history.backup.restore;

import android.content.Intent;
import android.view.View;

/**
 * Runs 4500 ms after a backup click below R. It hides the loading card, opens LogBackupActivity,
 * then shows the interstitial if it has loaded.
 */
public final class BackupDelayedTask implements Runnable {
    public final BackupClickListener listener;

    public BackupDelayedTask(BackupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        BackupClickListener cl = listener;
        cl.host.loadingCard.setVisibility(View.GONE);

        cl.host.startActivity(new Intent(cl.host, LogBackupActivity.class));

        if (cl.host.interstitialAd != null) {
            cl.host.interstitialAd.e(cl.host);
        }
    }
}
