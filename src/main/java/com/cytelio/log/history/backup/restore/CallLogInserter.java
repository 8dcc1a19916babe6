/*
 * Inserts every record of the owner's JSON array into the call log provider on the thread that
 * runs it, then posts a result toast and an optional rating dialog to the UI thread. A record that
 * throws is logged under the owner's tag and sets failed, and the loop goes on with the next
 * record. failed is written only in the loop and read only in the posted Runnable, which is queued
 * after the loop ends.
 */
package com.cytelio.log.history.backup.restore;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import rating.RateDialog;

import ui.backup.DismissAndHideListener;
import ui.backup.RateFeedbackListener;

import org.json.JSONObject;

public final class CallLogInserter implements Runnable {
    public final LogRecoveryActivity.FileRecoveryTask owner;
    /**
     * Starts false and is only ever set to true, so one failed record changes the toast text for
     * the whole run.
     */
    public boolean failed;

    public CallLogInserter(LogRecoveryActivity.FileRecoveryTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.owner.json.length(); i++) {
            try {
                JSONObject record = this.owner.json.getJSONObject(i);
                // optString gives an empty string for a missing key, so incomplete records are
                // still inserted with empty values; all five columns are written as strings.
                String name = record.optString("name");
                String number = record.optString("number");
                String date = record.optString("date");
                String type = record.optString("type");
                String duration = record.optString("duration");

                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("number", number);
                values.put("date", date);
                values.put("type", type);
                values.put("duration", duration);

                // An insert that throws, for example without permission to write the call log,
                // counts as a failure for that record only.
                Uri callLogUri = Uri.parse("content://call_log/calls");
                this.owner.activity.getContentResolver().insert(callLogUri, values);
            } catch (Exception e) {
                String tag = this.owner.tag;
                Log.d(tag, e.toString());
                failed = true;
            }
        }

        // Views and dialogs may only be touched on the UI thread, so all result handling is posted
        // there.
        this.owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogRecoveryActivity activity = CallLogInserter.this.owner.activity;
                activity.loadingCard.setVisibility(View.GONE);
                Toast.makeText(activity, failed ? "Call Log not fully recovered" : "Call Log Recovered", Toast.LENGTH_LONG).show();

                // No dialog is built for an activity that is finishing, or after a failed insert.
                if (!failed && !activity.isFinishing()) {
                    SharedPreferences prefs = activity.getSharedPreferences("RatPref", Context.MODE_PRIVATE);
                    // The prompt shows while the "show" preference in RatPref is true or unset;
                    // both listeners are handed this same preferences object.
                    if (prefs.getBoolean("show", true)) {
                        RateDialog.Builder builder = new RateDialog.Builder(activity);
                        builder.uiMode = 1;
                        builder.threshold = 5.0f;
                        builder.titleText = "Call LOG Recovered! We'd love to Rate US, Please take a moment and share your feedBack. Thank you.";
                        builder.titleTextColor = R.color.black;
                        builder.positiveText = "Maybe Later";
                        builder.positiveTextColor = R.color.grey;
                        builder.normalTextColor = R.color.black;
                        builder.reviewTitleText = "Feedback Title";
                        builder.reviewText = "Feedback Edit Text Hint";
                        builder.submitText = "Submit Text";
                        builder.cancelText = "Cancel Text";
                        builder.accentColor = R.color.yellow;
                        RateFeedbackListener feedbackListener = new RateFeedbackListener(activity, prefs);
                        builder.feedbackListener = feedbackListener;
                        DismissAndHideListener dismissListener = new DismissAndHideListener(prefs);
                        builder.dismissListener = dismissListener;
                        // Stored on the activity as rateDialog, replacing any earlier
                        // reference there.
                        activity.rateDialog = new RateDialog(activity, builder);
                        activity.rateDialog.show();
                    }
                }
            }
        });
    }
}
