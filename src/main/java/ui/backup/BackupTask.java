package ui.backup;

import android.app.Activity;
import android.database.Cursor;

import e.d_2;

/**
 * Subclasses get start and completion callbacks on the UI thread. BackupRunnable fills in cursor
 * while it runs, and sets failed when the file could not be written.
 */
public abstract class BackupTask {
    public final Activity activity;

    public Cursor cursor;
    public boolean failed;
    public BackupTask(d_2 activity0) {
        this.activity = activity0;
    }

    public abstract void onBackupComplete();

    public abstract void onBackupStart();

}
