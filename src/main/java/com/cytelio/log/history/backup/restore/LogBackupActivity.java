/*
 * Shows the device call log in a list and backs it up on request. onCreate queries the call-log
 * provider for name, number, date, type and duration. It puts the cursor, an empty item list and
 * the loading card into a BackupState and hands that to a CallLogLoader on a new thread, after
 * first making the loading card visible. The backup card starts a BackupRunnable on another
 * thread. Its BackupTask callbacks show the loading card when the backup starts, and on completion
 * hide it and report success or failure in a dialog.
 */
package com.cytelio.log.history.backup.restore;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import ui.backup.BackupRunnable;
import ui.backup.BackupTask;
import ui.backup.LogAdapter;

public class LogBackupActivity extends AppCompatActivity {

    public AdView adView;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public CardView loadingCard, backupCard;
    /**
     * Bundles what the loader thread needs: the item list that is also given to the adapter, the
     * loading card to toggle and the query cursor. It is abstract, so it is created as an empty
     * anonymous subclass, and activity points back to the enclosing screen.
     */
    public abstract class BackupState {
        public ArrayList items;
        public CardView loadingCard;
        public Cursor cursor;
        public final LogBackupActivity activity = LogBackupActivity.this;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_log);
        recyclerView=findViewById(R.id.recycler);
        emptyText=findViewById(R.id.tvNoMSg);
        backupCard=findViewById(R.id.cardBackup);
        loadingCard=findViewById(R.id.cvLoading);
        adView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // Start loading the ad.
        adView.loadAd(adRequest);
        BackupState state = new BackupState() {};
        state.loadingCard = findViewById(R.id.cvLoading);
        // With no selection, arguments or sort order, every call-log row is returned in the
        // provider's default order; the query needs call-log read permission already granted.
        state.cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION,},
                null, null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        state.items = new ArrayList<>();
        RecyclerView.Adapter adapter = new LogAdapter(state.items);
        recyclerView.setAdapter(adapter);
        state.loadingCard.setVisibility(View.VISIBLE);
        new Thread(new CallLogLoader(state)).start();

        backupCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackupTask backupTask = new BackupTask(LogBackupActivity.this) {

                    @Override
                    public final void onBackupComplete() {
                        loadingCard.setVisibility(View.GONE);
                        // failed comes from BackupTask and picks which of the two messages the
                        // dialog shows.
                        new AlertDialog.Builder(LogBackupActivity.this).setMessage(failed ? "Call Log backup failed" : "Call Log backed successfully").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }

                    @Override
                    public final void onBackupStart() {
                        loadingCard.setVisibility(View.VISIBLE);
                    }
                };
                new Thread(new BackupRunnable(backupTask)).start();
            }
        });
    }
}
