/*
 * Lists the backup files in the backup folder, or shows the no-backup card when none are found.
 * The folder is app-private from Android Q on and on external storage below Q, the same choice
 * BackupLoadTask makes. ReloadClickListener and BackupLoadTask share this activity's public views
 * and adapter, and rebuild the list when the card's yes button is pressed. The no button only
 * hides the card.
 */
package com.cytelio.log.history.backup.restore;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import ui.backup.BackupFileAdapter;

public class ViewAllBackupsActivity extends AppCompatActivity {

    public RecyclerView backupsRecyclerView;
    public ProgressBar progressBar;
    /**
     * Replaced by BackupLoadTask on each reload that finds files.
     */
    public BackupFileAdapter backupAdapter;
    /**
     * Shown only when onCreate finds no files. Both card buttons hide it.
     */
    public CardView noBackupCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_backups);

        noBackupCard = findViewById(R.id.cvNoBackup);
        backupsRecyclerView = findViewById(R.id.rvViewBackups);
        progressBar = findViewById(R.id.pbLoading);

        Button btnYes = findViewById(R.id.btnYes);
        Button btnNo = findViewById(R.id.btnNo);

        // From Q on, getDir creates the folder when missing, so the file count decides which view
        // shows. Below Q the folder must exist and hold files.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            File backupFolder = getDir("MSPH_LOG_Backup", MODE_PRIVATE);

            File[] listFiles = backupFolder.listFiles();
            if (listFiles.length != 0) {

                noBackupCard.setVisibility(View.GONE);

                // The adapter gets the array as a fixed-size list in the order listFiles returned,
                // which File.listFiles does not sort.
                backupAdapter = new BackupFileAdapter(this, Arrays.asList(listFiles));
                backupsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                backupsRecyclerView.setAdapter(backupAdapter);

            } else {

                noBackupCard.setVisibility(View.VISIBLE);

            }

        } else {

            File backupFolder = new File(Environment.getExternalStorageDirectory() + "/MSPH_LOG_Backup");
            // Example: below Q, if the folder exists but is empty, the card shows and no adapter
            // is set, so backupAdapter stays null.
            if (backupFolder.exists() && backupFolder.listFiles().length != 0) {
                File[] listFiles = backupFolder.listFiles();
                backupAdapter = new BackupFileAdapter(this, Arrays.asList(listFiles));
                backupsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                backupsRecyclerView.setAdapter(backupAdapter);
                noBackupCard.setVisibility(View.GONE);

            } else {

                noBackupCard.setVisibility(View.VISIBLE);

            }
        }

        // The reload listener keeps this activity as its host, so the background task can reach
        // the fields above.
        btnYes.setOnClickListener(new ReloadClickListener(this));

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noBackupCard.setVisibility(View.GONE);
            }
        });

    }
}
