package ui.backup;

import android.content.SharedPreferences;

import rating.RateDialog;

/**
 * Rate-dialog action that releases and then dismisses the dialog, and stores "show" as false in
 * the given preferences with an asynchronous apply.
 */
public final class PrefsDismissListener implements RateDialog.Builder.ActionListener {
    public final SharedPreferences prefs;
    public PrefsDismissListener(SharedPreferences prefs) {
        this.prefs = prefs;
    }


    @Override
    public final void onAction(RateDialog dialog) {
        dialog.release();

        dialog.dismiss();

        SharedPreferences.Editor myEdit = prefs.edit();
        myEdit.putBoolean("show", false);
        myEdit.apply();
    }

}
