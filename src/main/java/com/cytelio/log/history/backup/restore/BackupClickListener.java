/*
 * Handles a tap on MainActivity's backup card. If storage and both call-log permissions are all
 * granted, it opens LogBackupActivity straight away on Android R and later. Below R it first shows
 * the loading card for 4500 ms. If any permission is missing, it asks for them with code 1, which
 * MainActivity.onRequestPermissionsResult maps to LogBackupActivity.
 */
package com.cytelio.log.history.backup.restore;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import ui.backup.PermissionHelper;

public final class BackupClickListener implements View.OnClickListener {
    public final MainActivity host;

    public BackupClickListener(MainActivity activity) {
        host = activity;
    }

    @Override
    public void onClick(View v) {
        // All three permissions, storage included, are checked on every Android version before the
        // direct path is taken.
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG,
        };

        MainActivity activity = host;
        boolean allGranted = true;
        if (activity != null) {
            // The loop stops at the first permission that is not granted, so the order only
            // changes how many checks run.
            for (String per : permissions) {
                if (ContextCompat.checkSelfPermission(activity, per) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }

        if (allGranted) {

            // The version check picks the path. From R on, navigation and the interstitial happen
            // in this call. Below R, both are moved into BackupDelayedTask.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                activity.startActivity(new Intent(activity, LogBackupActivity.class));

                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }

            } else {
                activity.loadingCard.setVisibility(View.VISIBLE);

                // BackupDelayedTask gets this listener and reaches the activity through its host
                // field. The 4500 ms delay keeps loadingCard visible until the task hides it.
                new Handler().postDelayed(new BackupDelayedTask(this), 4500);
            }


        } else {
            // Code 1 is the case in MainActivity.onRequestPermissionsResult that ends in
            // LogBackupActivity once the permissions come back granted.
            PermissionHelper.requestPermissions(activity, 1);
        }
    }
}
