package ui.backup;

import android.content.SharedPreferences;

import dialogs.PromptDialog;

public final class PrefsDismissListener implements PromptDialog.Builder.ActionListener {
    public final SharedPreferences prefs;
    public PrefsDismissListener(SharedPreferences prefs) {
        this.prefs = prefs;
    }


    /**
     * Behaves the same as DismissAndHideListener. It releases and dismisses the dialog, then saves
     * "show" as false.
     */
    @Override
    public final void onAction(PromptDialog dialog) {
        dialog.release();

        dialog.dismiss();

        SharedPreferences.Editor myEdit = prefs.edit();
        myEdit.putBoolean("show", false);
        myEdit.apply();
    }

}
