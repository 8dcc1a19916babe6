/*
 * Reloads the backup list for ViewAllBackupsActivity after ReloadClickListener starts it on a new
 * thread. onBackupStart shows the activity's progress bar. onBackupComplete hides it, rebuilds the
 * list adapter from the files in the backup folder, and ends with a message dialog. The task
 * reaches the activity's views through the listener's host field.
 */
package com.cytelio.log.history.backup.restore;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import android.app.AlertDialog;

import java.io.File;
import java.util.Arrays;

import ui.backup.BackupFileAdapter;
import ui.backup.BackupTask;

    /**
     * ReloadClickListener passes its own host both here and to BackupTask, so listener.host and
     * the superclass's activity are the same instance.
     */
    public final class BackupLoadTask extends BackupTask {
        public final ReloadClickListener listener;

        public BackupLoadTask(ReloadClickListener listener, ViewAllBackupsActivity activity) {
            super(activity);
            this.listener = listener;
        }

        @Override
        public final void onBackupStart() {
            listener.host.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onBackupComplete() {
            ViewAllBackupsActivity activity = listener.host;
            // Returning here skips both the list update and the dialog while the activity is being
            // closed.
            if (activity.isFinishing()) {
                return;
            }

            activity.progressBar.setVisibility(View.GONE);

            // The folder choice matches ViewAllBackupsActivity.onCreate: the app-private directory
            // from Q on, and a folder on external storage below Q.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                File backupFolder = activity.getDir("MSPH_LOG_Backup", Context.MODE_PRIVATE);

                File[] listFiles = backupFolder.listFiles();
                // From Q on, an empty folder leaves the current adapter and list as they were.
                if (listFiles.length != 0) {
                    activity.backupAdapter = new BackupFileAdapter(activity, Arrays.asList(listFiles));
                    activity.backupsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    activity.backupsRecyclerView.setAdapter(activity.backupAdapter);
                    // Called after setAdapter so the list redraws with the new file array.
                    activity.backupAdapter.notifyDataSetChanged();
                }

            } else {

                File backupFolder = new File(Environment.getExternalStorageDirectory() + "/MSPH_LOG_Backup");
                // Below Q only the folder's existence is checked. An existing but empty folder
                // therefore still replaces the adapter with an empty list.
                if (backupFolder.exists()) {
                    File[] listFiles = backupFolder.listFiles();
                    activity.backupAdapter = new BackupFileAdapter(activity, Arrays.asList(listFiles));
                    activity.backupsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    activity.backupsRecyclerView.setAdapter(activity.backupAdapter);
                    activity.backupAdapter.notifyDataSetChanged();
                }
            }


            // Shown whenever the activity is not finishing, even when no folder or files were
            // found; it tells whether the file was written.
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            b.setMessage(failed ? "Call Log backup failed" : "Call Log backed successfully");
            b.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            AlertDialog alertDialog = b.create();
            alertDialog.show();
        }
    }
