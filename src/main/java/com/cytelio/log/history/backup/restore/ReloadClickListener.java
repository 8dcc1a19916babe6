/*
 * Handles the yes button on ViewAllBackupsActivity's no-backup card. It hides the card and starts
 * a new thread running a BackupRunnable around a BackupLoadTask, which reloads the list through
 * this listener's host.
 */
package com.cytelio.log.history.backup.restore;

import android.view.View;

import ui.backup.BackupRunnable;

public final class ReloadClickListener implements View.OnClickListener {
    public final ViewAllBackupsActivity host;

    public ReloadClickListener(ViewAllBackupsActivity activity) {
        host = activity;
    }

    @Override
    public void onClick(View v) {
        ViewAllBackupsActivity activity = host;
        activity.noBackupCard.setVisibility(View.GONE);
        BackupLoadTask task = new BackupLoadTask(this, activity);
        new Thread(new BackupRunnable(task)).start();
    }
}
