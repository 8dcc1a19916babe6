package ui.backup;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cytelio.log.history.backup.restore.MainActivity;

/**
 * Asks for storage-write and call-log read and write permissions together whenever any one of them
 * is not granted. The answer comes back through the activity's permission-result callback with the
 * given request code.
 */
public final class PermissionHelper {
    public static void requestPermissions(MainActivity activity, int requestCode) {
        // If even one permission is missing, all three are requested; the system does not prompt
        // again for the ones already granted. When all three are granted, nothing happens.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, "android.permission.READ_CALL_LOG") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_CALL_LOG") != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[] {
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_CALL_LOG",
                    "android.permission.WRITE_CALL_LOG"
            };
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
