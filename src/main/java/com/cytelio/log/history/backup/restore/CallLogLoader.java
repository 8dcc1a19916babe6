package com.cytelio.log.history.backup.restore;

import android.view.View;

import java.util.ArrayList;

import ui.backup.CallLogEntry;

/**
 * Reads the owner's cursor from its current position to the end, then posts the rows and the view
 * update to the UI thread.
 */
public final class CallLogLoader implements Runnable {
    public final LogBackupActivity.BackupState owner;

    public CallLogLoader(LogBackupActivity.BackupState owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final ArrayList<CallLogEntry> loaded = new ArrayList<>();
        // A null cursor reads as an empty call log.
        while (this.owner.cursor != null && this.owner.cursor.moveToNext()) {
            String name = this.owner.cursor.getString(this.owner.cursor.getColumnIndex("name"));
            String number = this.owner.cursor.getString(this.owner.cursor.getColumnIndex("number"));
            String date = this.owner.cursor.getString(this.owner.cursor.getColumnIndex("date"));
            String duration = this.owner.cursor.getString(this.owner.cursor.getColumnIndex("duration"));
            String type = this.owner.cursor.getString(this.owner.cursor.getColumnIndex("type"));
            // A null name becomes "Not in contacts"; the other fields pass through as read, null
            // included.
            CallLogEntry entry = new CallLogEntry(name != null ? name : "Not in contacts", number, date, duration, type);
            loaded.add(entry);
        }
        if (this.owner.cursor != null) this.owner.cursor.close();

        Runnable uiUpdate = new Runnable() {
            @Override
            public void run() {
                LogBackupActivity.BackupState state = CallLogLoader.this.owner;
                // The adapter's list changes only here, on the UI thread, and the list is told.
                state.items.addAll(loaded);
                state.activity.recyclerView.getAdapter().notifyDataSetChanged();
                state.loadingCard.setVisibility(View.GONE);
                // With no rows read, the empty text replaces the backup card.
                if (state.items.isEmpty()) {
                    state.activity.emptyText.setVisibility(View.VISIBLE);
                    state.activity.backupCard.setVisibility(View.GONE);
                } else {
                    state.activity.emptyText.setVisibility(View.GONE);
                    state.activity.backupCard.setVisibility(View.VISIBLE);
                }
            }
        };
        this.owner.activity.runOnUiThread(uiUpdate);
    }
}
