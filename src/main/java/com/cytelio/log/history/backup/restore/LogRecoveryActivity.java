/*
 * Restores a call log from an encrypted backup file whose path and name arrive as intent extras.
 * When a path is given, onCreate binds an empty list to a RecoveryAdapter and starts a
 * RecoveryFileLoader on a new thread with that list in a RecoveryState, showing the loading card
 * meanwhile. Pressing the recover card decrypts the same file through FileRecoveryTask, parses the
 * text as a JSON array and passes the task to a CallLogInserter thread. Both nested classes
 * decrypt with the same Keystore master key and file scheme. A rating dialog is dismissed and
 * dropped on pause and destroy.
 */
package com.cytelio.log.history.backup.restore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKeys;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import rating.RateDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ui.backup.RecoveryAdapter;

import org.json.JSONArray;
import org.json.JSONException;

public class LogRecoveryActivity extends AppCompatActivity {

    public String fileName, filePath;
    public RecyclerView recyclerView;
    public CardView recoverCard, loadingCard;
    public LinearLayout buttonLayout;
    public RateDialog rateDialog;

    public AdView adView;
    /**
     * State handed to the loader thread: placeholder defaults for the fields of one entry, the
     * shared item list, the empty-text and loading views, plus formatting and decryption helpers.
     */
    public class RecoveryState {
        public final String tag = "RecoverConTAG";
        public String contactName = "Unknown";
        public String number = "NA";
        public String callType = "NA";
        public ArrayList items;
        public TextView emptyText;
        public CardView loadingCard;
        public String date, duration;
        public final LogRecoveryActivity activity = LogRecoveryActivity.this;
        private LogRecoveryActivity getActivity() {
            return LogRecoveryActivity.this;
        }
        /**
         * Picks the largest unit that fits and appends the next smaller unit only when it is
         * nonzero: 45 gives 45s, 120 gives 2m, 125 gives 2m:5s, and 3725 gives 1h:2m, with seconds
         * dropped once an hour is reached.
         */
        public static String formatDuration(long seconds) {
            String formattedDuration;
            if (seconds < 60) {
                formattedDuration = seconds + "s";
            } else if (seconds < 3600) {
                long minutes = seconds / 60;
                long remainingSeconds = seconds % 60;
                formattedDuration = minutes + "m";
                if (remainingSeconds > 0) {
                    formattedDuration += ":" + remainingSeconds + "s";
                }
            } else {
                long hours = seconds / 3600;
                // Whole minutes left after removing full hours; leftover seconds are discarded.
                long remainingSeconds = (seconds % 3600) / 60;
                formattedDuration = hours + "h";
                if (remainingSeconds > 0) {
                    formattedDuration += ":" + remainingSeconds + "m";
                }
            }
            return formattedDuration;
        }
        public String formatDate(long timestamp) {
            // A new formatter on each call means no SimpleDateFormat instance is shared between
            // threads; timestamp is in epoch milliseconds and is shown in the default locale and
            // time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            return sdf.format(new Date(timestamp));
        }


        /**
         * Reads the whole file through EncryptedFile with the AES256-GCM master key kept in the
         * Android Keystore and decodes the bytes as UTF-8. Any failure, such as a missing file or
         * a file written with another key, returns the placeholder " null " instead of throwing.
         */
        public String decrypt(String filePath) throws UnsupportedEncodingException {
            Context context = getActivity().getApplicationContext();
            String decryptValue = " null ";
            try {
                String secretKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                EncryptedFile readerFile = new EncryptedFile.Builder(new File(filePath), context, secretKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();
                try (EncryptedFile.EncryptedFileInputStream r = readerFile.openFileInput()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    int read;
                    // Copies one byte at a time until read returns -1 at end of stream; each value
                    // is already decrypted plaintext.
                    while ((read = r.read()) != -1) {
                        out.write((byte) read);
                    }
                    byte[] data = out.toByteArray();
                    decryptValue = new String(data, "UTF-8");
                    return decryptValue;
                }
            } catch (Exception e) {
                return decryptValue;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_call);
        recyclerView=findViewById(R.id.rvRecycler);
        TextView tvFileName=findViewById(R.id.tvBackFileName);
        recoverCard=findViewById(R.id.cvRecover);
        loadingCard=findViewById(R.id.cvLoading);
        buttonLayout=findViewById(R.id.llButtons);
        adView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // Start loading the ad.
        adView.loadAd(adRequest);

        Intent intent = getIntent();
        filePath=intent.getStringExtra("filePath");
        fileName=intent.getStringExtra("fileName");


        // Without a path nothing is loaded and the list stays unset, but the recover button below
        // is still wired.
        if (filePath != null){
            RecoveryState recoveryState = new RecoveryState() {};
            recyclerView.setLayoutManager(new LinearLayoutManager(LogRecoveryActivity.this, LinearLayoutManager.VERTICAL, false));
            recoveryState.items = new ArrayList<>();
            RecyclerView.Adapter adapter = new RecoveryAdapter(recoveryState.items);
            recyclerView.setAdapter(adapter);
            recoveryState.emptyText = findViewById(R.id.empty);
            recoveryState.loadingCard = findViewById(R.id.cvLoading);
            recoveryState.loadingCard.setVisibility(View.VISIBLE);

            new Thread(new RecoveryFileLoader(recoveryState)).start();

        }

        if (fileName != null) tvFileName.setText(fileName);

        recoverCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileRecoveryTask recoveryTask = new FileRecoveryTask() {};
                try {
                    recoveryTask.activity.loadingCard.setVisibility(View.VISIBLE);
                    recoveryTask.file = new File(recoveryTask.activity.filePath);
                    // On a decryption failure the placeholder text is not a JSON array, so parsing
                    // throws JSONException, which is only logged, and json stays null.
                    recoveryTask.json = new JSONArray(recoveryTask.decrypt(recoveryTask.file.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                } catch (NullPointerException n)
                {
                    // A null filePath makes new File throw NullPointerException, and the screen is
                    // then closed as if Back were pressed.
                    recoveryTask.activity.onBackPressed();
                }

                // Reached on every path that does not throw out of the handler, so the inserter
                // may get a task whose json is still null.
                new Thread(new CallLogInserter(recoveryTask)).start();
            }
        });
    }

    /**
     * Carries the parsed backup to the inserter thread: the JSON array, the source file, and two
     * references to the enclosing activity.
     */
    public class FileRecoveryTask {
        public JSONArray json = null;
        public final String tag = "RecoverLog";
        public File file;
        public final LogRecoveryActivity activity = LogRecoveryActivity.this;
        public final LogRecoveryActivity owner = LogRecoveryActivity.this;
        /**
         * Same steps as RecoveryState.decrypt, reached through the task's activity reference; on
         * failure it also returns the placeholder text rather than throwing.
         */
        public final String decrypt(String filePath) throws UnsupportedEncodingException {
            Context context = activity.getApplicationContext();
            String decryptValue = " null ";
            try {
                String secretKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                EncryptedFile readerFile = new EncryptedFile.Builder(new File(filePath), context, secretKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();
                try (EncryptedFile.EncryptedFileInputStream r = readerFile.openFileInput()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    int read;
                    while ((read = r.read()) != -1) {
                        out.write((byte) read);
                    }
                    byte[] data = out.toByteArray();
                    decryptValue = new String(data, "UTF-8");
                    return decryptValue;
                }
            } catch (Exception e) {
                return decryptValue;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Same release as in onPause; the null check makes it a no-op when onPause already cleared
        // the field.
        if (rateDialog != null){
            rateDialog.dismiss();
            rateDialog.cancel();
            rateDialog=null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismisses and cancels the rating dialog, then clears the field so a later onDestroy
        // skips it.
        if (rateDialog != null){
            rateDialog.dismiss();
            rateDialog.cancel();
            rateDialog=null;
        }
    }
}
