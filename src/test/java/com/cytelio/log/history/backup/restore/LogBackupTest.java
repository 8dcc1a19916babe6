/*
 * Tests the backup screen reached from MainActivity's backup card: listing the seeded calls, the
 * empty state, the encrypted JSON file a backup writes, a failed write and a call log with no
 * provider. open seeds through CallLogProvider, grants permissions, follows the started intent and
 * waits until loading ends, and decrypt reads a backup file back with androidx security's
 * EncryptedFile.
 */
package com.cytelio.log.history.backup.restore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKeys;
import calllog.CallLogProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LogBackupTest {
    /**
     * Exact plain text of a backup of the two seeded calls: every value is a string, keys go name,
     * number, date, type, duration, and the missing name is written as Not in contacts.
     */
    static final String JSON = "[{\"name\":\"Alice\",\"number\":\"5550101\",\"date\":\"1700000000000\",\"type\":\"1\",\"duration\":\"65\"},"
            + "{\"name\":\"Not in contacts\",\"number\":\"5550102\",\"date\":\"1700000500000\",\"type\":\"3\",\"duration\":\"0\"}]";

    static void await(BooleanSupplier done) throws Exception {
        // Waits on a five-second clock rather than a round count, idling the looper every 10 ms.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * When set, open registers no provider, so the call log URI resolves to nothing and the
     * screens must treat it as empty.
     */
    boolean callLogUnavailable;

    LogBackupActivity open(boolean seed) throws Exception {
        CallLogProvider p = callLogUnavailable ? null : Robolectric.setupContentProvider(CallLogProvider.class, "call_log");
        String[][] calls = {{"Alice", "5550101", "1700000000000", "1", "65"}, {null, "5550102", "1700000500000", "3", "0"}};
        // Seeding is skipped when seed is false or no provider exists.
        for (int r = 0; seed && p != null && r < calls.length; r++) {
            ContentValues v = new ContentValues();
            // Values follow CallLogProvider.COLUMNS order, which the calls rows must match; the
            // null name stays null.
            for (int i = 0; i < 5; i++) v.put(CallLogProvider.COLUMNS[i], calls[r][i]);
            p.insert(CallLog.Calls.CONTENT_URI, v);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cardBackup).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The backup card must start LogBackupActivity, and that screen is built from this very
        // intent.
        assertEquals(LogBackupActivity.class.getName(), next.getComponent().getClassName());
        LogBackupActivity a = Robolectric.buildActivity(LogBackupActivity.class, next).setup().get();
        await(() -> a.loadingCard.getVisibility() == View.GONE);
        return a;
    }

    static String decrypt(File f) throws Exception {
        // Uses the AES256_GCM master key and the AES256_GCM_HKDF_4KB scheme, so a file written
        // another way fails to open here.
        byte[] plain = new EncryptedFile.Builder(f, RuntimeEnvironment.getApplication(), MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build().openFileInput().readAllBytes();
        return new String(plain, StandardCharsets.UTF_8);
    }

    static String row(ViewGroup list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void listsCallsWithNotInContacts() throws Exception {
        LogBackupActivity a = open(true);
        ViewGroup list = a.findViewById(R.id.recycler);
        // Rows are bound after loading ends, so their count is awaited on its own.
        await(() -> list.getChildCount() == 2);
        assertEquals("Alice", row(list, 0, R.id.tvName));
        assertEquals("5550101", row(list, 0, R.id.tvNumber));
        // A null name is listed as Not in contacts.
        assertEquals("Not in contacts", row(list, 1, R.id.tvName));
        assertEquals("5550102", row(list, 1, R.id.tvNumber));
        assertEquals(View.GONE, a.findViewById(R.id.tvNoMSg).getVisibility());
        assertTrue(a.findViewById(R.id.cardBackup).isShown());
    }

    @Test
    public void emptyLogShowsNoMsgAndHidesBackup() throws Exception {
        LogBackupActivity a = open(false);
        assertTrue(a.findViewById(R.id.tvNoMSg).isShown());
        // With no calls the backup card is gone, so no empty backup can be started here.
        assertEquals(View.GONE, a.findViewById(R.id.cardBackup).getVisibility());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.recycler)).getChildCount());
    }

    @Test
    public void backupWritesEncryptedJson() throws Exception {
        LogBackupActivity a = open(true);
        a.findViewById(R.id.cardBackup).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("Call Log backed successfully", shadowOf(d).getMessage().toString());
        assertEquals(View.GONE, a.loadingCard.getVisibility());
        File[] files = a.getDir("MSPH_LOG_Backup", Context.MODE_PRIVATE).listFiles();
        assertEquals(1, files.length);
        // File names are Log-Backup- followed by a two-digit, a two-digit and a four-digit number,
        // then a space and two two-digit numbers joined by a colon.
        assertTrue(files[0].getName().matches("Log-Backup-\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));
        // The raw bytes must not hold the plain name, so the file is not stored as plain JSON.
        assertFalse(new String(Files.readAllBytes(files[0].toPath())).contains("Alice"));
        assertEquals(JSON, decrypt(files[0]));
    }

    @Test
    public void backupThatCannotBeWrittenReportsFailure() throws Exception {
        LogBackupActivity a = open(true);
        File folder = a.getDir("MSPH_LOG_Backup", Context.MODE_PRIVATE);
        // Swapping the folder for a plain file of the same name makes writing into it fail.
        assertTrue(folder.delete() && folder.createNewFile());
        a.findViewById(R.id.cardBackup).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The failure also ends in an alert dialog, with the loading card hidden.
        assertEquals("Call Log backup failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, a.loadingCard.getVisibility());
    }

    @Test
    public void unavailableCallLogReadsAsEmpty() throws Exception {
        callLogUnavailable = true;
        LogBackupActivity a = open(true);
        assertTrue(a.findViewById(R.id.tvNoMSg).isShown());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cardRestore).performClick();
        ViewAllBackupsActivity v = Robolectric.buildActivity(ViewAllBackupsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Backing up from the list screen with no provider still writes a file, holding the empty
        // array [].
        v.findViewById(R.id.btnYes).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(View.GONE, v.progressBar.getVisibility());
        assertEquals("[]", decrypt(v.getDir("MSPH_LOG_Backup", Context.MODE_PRIVATE).listFiles()[0]));
    }
}
