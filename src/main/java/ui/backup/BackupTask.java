package ui.backup;

import android.app.Activity;
import android.database.Cursor;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Subclasses get start and completion callbacks on the UI thread. BackupRunnable fills in cursor
 * while it runs, and sets failed when the file could not be written.
 */
public abstract class BackupTask {
    public final Activity activity;

    public Cursor cursor;
    public boolean failed;
    public BackupTask(AppCompatActivity activity) {
        this.activity = activity;
    }

    public abstract void onBackupComplete();

    public abstract void onBackupStart();

}
