/*
 * Reads the device call log, turns each call into a JSON object in one array, and writes that
 * array encrypted to a file whose name carries a timestamp. The work is bracketed by
 * BackupTask.onBackupStart and onBackupComplete, both posted through the task's activity to the UI
 * thread. It shares state with the task through the task's cursor and failed fields. The
 * completion callback is queued only after the write attempt, so it sees failed already set when
 * writing threw.
 */
package ui.backup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.CallLog;
import android.util.Log;

import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKeys;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackupRunnable implements Runnable {
    public final BackupTask task;

    public BackupRunnable(BackupTask task) {
        this.task = task;
    }

    @Override
    @SuppressLint("Range")
    public final void run() {
        // runOnUiThread runs the callback at once if this is already the UI thread; otherwise it
        // is queued and may run while the query below is under way.
        task.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                task.onBackupStart();
            }

        });

        Uri uri = CallLog.Calls.CONTENT_URI;
        // The same five column names become the keys of each JSON object.
        String[] projection = {"name", "number", "date", "type", "duration",};
        // The cursor is kept on the task as well as in the local variable.
        task.cursor = task.activity.getContentResolver().query(uri, projection, null, null, null);
        Cursor cursor = task.cursor;
        if (cursor != null) {
            cursor.getCount();
        }

        JSONArray jsonArray = new JSONArray();
        // A null cursor reads as an empty call log.
        while (cursor != null && cursor.moveToNext()) {
            // Every value is read as a string, so the numeric date, type and duration are stored
            // as JSON strings.
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String number = cursor.getString(cursor.getColumnIndex("number"));
            String date = cursor.getString(cursor.getColumnIndex("date"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String duration = cursor.getString(cursor.getColumnIndex("duration"));
            // Calls with no cached contact name are saved with this placeholder name.
            if (name == null) name = "Not in contacts";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", name);
                jsonObject.put("number", number);
                jsonObject.put("date", date);
                jsonObject.put("type", type);
                jsonObject.put("duration", duration);
                jsonArray.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (cursor != null) cursor.close();
        // An empty or unreadable call log gives the string "[]", which is still written.
        String data= jsonArray.toString();

        // Saving data to encrypted file
        File folderLocation;
        // From Android 10 the backup goes into an app-private directory. Older versions use a
        // folder on shared external storage, which is created when it does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            folderLocation = task.activity.getDir("MSPH_LOG_Backup", Context.MODE_PRIVATE);
        } else {
            folderLocation = new File(Environment.getExternalStorageDirectory().toString() + "/" + "MSPH_LOG_Backup");
            if (!folderLocation.exists()) {
                boolean folderCreated = folderLocation.mkdirs();
                if (folderCreated) {
                    Log.d("backupOperation", "app dir created");
                }
            }
        }
        // The timestamp has minute precision, so two backups started within the same minute get
        // the same file name.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        String currentDate = df.format(new Date());
        String fileName = "Log-Backup-" + currentDate;
        File fileToEncrypt = new File(folderLocation + "/" + fileName);

        String mainKeyAlias;
        try {
            // Returns the alias of an AES-256-GCM key kept in the Android Keystore, creating it on
            // first use. The same key is reused for every backup, so earlier backups can still be
            // decrypted.
            mainKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            EncryptedFile encryptedFile = new EncryptedFile.Builder(fileToEncrypt, task.activity, mainKeyAlias, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();
            byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
            // try-with-resources closes the stream even when write throws; that exception then
            // reaches the outer catch.
            try (EncryptedFile.EncryptedFileOutputStream outputStream = encryptedFile.openFileOutput()) {
                outputStream.write(dataBytes);
                outputStream.flush();
            }
        } catch (Exception e) {
            // Any exception during key setup or writing marks the backup as failed.
            task.failed = true;
        }



        // onBackupComplete runs whether or not the file was written, and reads failed.
        task.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                task.onBackupComplete();
            }

        });
    }


}
