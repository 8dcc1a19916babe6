/*
 * Runs when the restore card's 4500 ms delay below Android R ends. It hides MainActivity's loading
 * card, opens ViewAllBackupsActivity, then shows the interstitial ad if it is not null.
 */
package com.cytelio.log.history.backup.restore;

import android.content.Intent;
import android.view.View;

    public final class RestoreDelayedTask implements Runnable {
        public final RestoreClickListener listener;

        public RestoreDelayedTask(RestoreClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            MainActivity host = listener.host;
            host.loadingCard.setVisibility(View.GONE);

            host.startActivity(new Intent(host, ViewAllBackupsActivity.class));

            if (host.interstitialAd != null) {
                host.interstitialAd.show(host);
            }
        }
    }
