/*
 * Ties the rate dialog's action to a hosting activity and a preferences store, both given at
 * construction: onAction uses the activity to start the store intent and the preferences to record
 * the show flag.
 */
package ui.backup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import rating.RateDialog;

public final class RateFeedbackListener implements RateDialog.Builder.ActionListener {
    public final Activity activity;
    public final SharedPreferences prefs;
    public RateFeedbackListener(Activity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    /**
     * Opens the app's store page (nothing happens when no store app is installed), then releases
     * and dismisses the dialog and stores "show" as false, as the dismiss listeners do.
     */
    @Override
    public final void onAction(RateDialog dialog) {
        try {
            // The link is built from the running package name, so it points at this app's own
            // listing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app to open
        }

        dialog.release();

        dialog.dismiss();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("show", false);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the click handler doesn't wait on storage.
        editor.apply();
    }
}
