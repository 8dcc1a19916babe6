/*
 * When run, decrypts the backup file at the activity's filePath, parses it as a JSON array and
 * turns each record into a CallLogEntry with a type label, a formatted duration and a formatted
 * date. The entries are then posted to the UI thread, which appends them to the shared items list
 * and shows either the buttons or the empty text. Each record's values pass through the owner's
 * callType, duration and date fields, so afterwards those fields hold the last record's values.
 */
package com.cytelio.log.history.backup.restore;

import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import ui.backup.CallLogEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecoveryFileLoader implements Runnable {
    public final LogRecoveryActivity.RecoveryState owner;

    public RecoveryFileLoader(LogRecoveryActivity.RecoveryState owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final ArrayList<CallLogEntry> loaded = new ArrayList<>();
        try {
            LogRecoveryActivity activity = this.owner.activity;
            String tag = this.owner.tag;
            File file = new File(activity.filePath);
            // decrypt receives the path string; file.exists() is only logged afterwards, so the
            // existence check does not guard decrypt.
            String jsonStr = this.owner.decrypt(file.toString());
            JSONArray records = new JSONArray(jsonStr);
            Log.d(tag, file.exists() ? "backup file exist" : "backup file is not exist");

            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                String name = record.optString("name");
                String number = record.optString("number");
                // optLong and optInt give 0 for missing or unparsable values, so such a record
                // gets date 0, duration 0 and type 0.
                long dateMs = record.optLong("date");
                long durationMs = record.optLong("duration");
                int typeVal = record.optInt("type");

                // An unknown type is shown as "NA".
                switch (typeVal) {
                    case 1:
                        this.owner.callType = "Incoming";
                        break;
                    case 2:
                        this.owner.callType = "Outgoing";
                        break;
                    case 3:
                        this.owner.callType = "Missed";
                        break;
                    case 4:
                        this.owner.callType = "Voice Mail";
                        break;
                    case 5:
                        this.owner.callType = "Rejected";
                        break;
                    case 6:
                        this.owner.callType = "Blocked";
                        break;
                    case 7:
                        this.owner.callType = "Answered";
                        break;
                    default:
                        this.owner.callType = "NA";
                        break;
                }

                this.owner.duration = LogRecoveryActivity.RecoveryState.formatDuration(durationMs);
                this.owner.date = this.owner.formatDate(dateMs);

                // optString gives an empty string for a missing name, which is replaced here with
                // "Unknown".
                if (name.length() == 0) {
                    name = "Unknown";
                }

                CallLogEntry entry = new CallLogEntry(name, number, this.owner.date, this.owner.duration, this.owner.callType);
                loaded.add(entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        this.owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogRecoveryActivity.RecoveryState state = RecoveryFileLoader.this.owner;
                // The adapter's list changes only here, on the UI thread, and the list is told.
                state.items.addAll(loaded);
                state.activity.recyclerView.getAdapter().notifyDataSetChanged();
                state.loadingCard.setVisibility(View.GONE);
                // The empty check looks at the whole items list, so entries already present keep
                // the buttons visible even when this load added none.
                if (state.items.isEmpty()) {
                    state.emptyText.setVisibility(View.VISIBLE);
                    state.activity.buttonLayout.setVisibility(View.GONE);
                } else {
                    state.emptyText.setVisibility(View.GONE);
                    state.activity.buttonLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
