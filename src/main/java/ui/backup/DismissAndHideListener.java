/*
 * Rate-dialog action that releases and dismisses the dialog, then records "show" as false in the
 * given preferences. apply writes the change asynchronously and does not report failure.
 */
package ui.backup;

import android.content.SharedPreferences;

import rating.RateDialog;

public final class DismissAndHideListener implements RateDialog.Builder.ActionListener {
    public final SharedPreferences prefs;
    public DismissAndHideListener(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void onAction(RateDialog dialog) {
        // release is called before dismiss.
        dialog.release();

        dialog.dismiss();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("show", false);
        editor.apply();
    }
}
