/*
 * End-to-end tests of backup and recovery: each screen is built by Robolectric from the intent the
 * previous screen started, so every step follows the app's real navigation from MainActivity to
 * the backup list, a backup's contents and the live call log. All data goes through a
 * CallLogProvider registered afresh per test, and work off the main thread is waited out by await,
 * which keeps idling the main looper.
 */
package com.cytelio.log.history.backup.restore;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calllog.CallLogProvider;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackupsAndRecoveryTest {
    CallLogProvider p;

    @Before
    public void setUp() {
        // A fresh provider per test means each test starts with an empty call log.
        p = Robolectric.setupContentProvider(CallLogProvider.class, "call_log");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    void call(String name, String number, long date, int type, int duration) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("number", number);
        v.put("date", date);
        v.put("type", type);
        v.put("duration", duration);
        p.insert(CallLog.Calls.CONTENT_URI, v);
    }

    static void await(BooleanSupplier c) throws Exception {
        // Up to 500 rounds of idling the looper and sleeping 10 ms, about five seconds, before the
        // final assert fails.
        for (int i = 0; i < 500 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(c.getAsBoolean());
    }

    static String t(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static ViewGroup rows(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    ViewAllBackupsActivity list() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.cardRestore).performClick();
        // Clicking the restore card on a new MainActivity must start the list screen, which is
        // built from that very intent.
        return Robolectric.buildActivity(ViewAllBackupsActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
    }

    ViewAllBackupsActivity backup() throws Exception {
        ViewAllBackupsActivity a = list();
        a.findViewById(R.id.btnYes).performClick();
        // The alert dialog marks the end of the backup.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return a;
    }

    static LogRecoveryActivity open(ViewAllBackupsActivity a, int row) throws Exception {
        rows(a, R.id.rvViewBackups).getChildAt(row).performClick();
        LogRecoveryActivity r = Robolectric.buildActivity(LogRecoveryActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // A gone loading card means the recovery screen has finished loading the file and its rows
        // are in.
        await(() -> r.loadingCard.getVisibility() == GONE);
        return r;
    }

    @Test
    public void noHidesCardYesBacksUpAndLists() throws Exception {
        call("Al", "5551", 1000, 1, 5);
        ViewAllBackupsActivity a = list();
        assertEquals(VISIBLE, a.noBackupCard.getVisibility());
        // No hides the prompt card without backing up; a second list screen is then used for Yes.
        a.findViewById(R.id.btnNo).performClick();
        assertEquals(GONE, a.noBackupCard.getVisibility());
        ViewAllBackupsActivity b = list();
        // While this thread holds p's monitor, any backup step that synchronizes on p must wait,
        // so the progress bar can be seen before such a step can finish.
        synchronized (p) {
            b.findViewById(R.id.btnYes).performClick();
            assertEquals(GONE, b.noBackupCard.getVisibility());
            await(() -> b.progressBar.getVisibility() == VISIBLE);
        }
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Call Log backed successfully", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(GONE, b.progressBar.getVisibility());
        // Exactly one file lands in the private backup folder, shown as row 0 labelled Backup 1
        // with the file's name.
        File[] f = b.getDir("MSPH_LOG_Backup", 0).listFiles();
        assertEquals(1, f.length);
        View row = rows(b, R.id.rvViewBackups).getChildAt(0);
        assertEquals("Backup 1", t(row, R.id.tvBackupNumber));
        assertEquals(f[0].getName(), t(row, R.id.tvBackupName));
    }

    @Test
    public void rowOpensBackupWithTypesDurationsDates() throws Exception {
        // Durations in seconds and their expected text: 125 gives 2m:5s, 3725 gives 1h:2m with
        // seconds dropped once hours show, and zero parts are left out, as 120 gives 2m and 3600
        // gives 1h.
        int[] dur = {45, 125, 3725, 120, 3600, 3599, 60};
        String[] type = {"Incoming", "Outgoing", "Missed", "Voice Mail", "Rejected", "Blocked", "Answered"};
        String[] form = {"45s", "2m:5s", "1h:2m", "2m", "1h", "59m:59s", "1m"};
        long d = 1700000000000L;
        // Row i has type i, so types 1 to 7 map to the names in type in order; the first row has
        // an empty name, and the dates lie 61 seconds apart so each row's minute differs.
        for (int i = 1; i <= 7; i++) call(i == 1 ? "" : "N" + i, "55" + i, d + i * 61000L, i, dur[i - 1]);
        ViewAllBackupsActivity a = backup();
        File f = a.getDir("MSPH_LOG_Backup", 0).listFiles()[0];
        LogRecoveryActivity r = open(a, 0);
        assertEquals(f.getAbsolutePath(), r.getIntent().getStringExtra("filePath"));
        assertEquals(f.getName(), t(r.getWindow().getDecorView(), R.id.tvBackFileName));
        assertEquals(GONE, r.findViewById(R.id.empty).getVisibility());
        assertEquals(VISIBLE, r.buttonLayout.getVisibility());
        ViewGroup rv = rows(r, R.id.rvRecycler);
        assertEquals(7, rv.getChildCount());
        for (int i = 1; i <= 7; i++) {
            View row = rv.getChildAt(i - 1);
            // An empty name is shown as Unknown.
            assertEquals(i == 1 ? "Unknown" : "N" + i, t(row, R.id.tvName));
            assertEquals("55" + i, t(row, R.id.tvNumber));
            assertEquals(type[i - 1], t(row, R.id.tvType));
            assertEquals(form[i - 1], t(row, R.id.tvDuration));
            assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(d + i * 61000L)), t(row, R.id.tvDate));
        }
    }

    @Test
    public void emptyOrUndecryptableBackupShowsEmptyText() throws Exception {
        // No calls are seeded, so this backup holds an empty log.
        File f = backup().getDir("MSPH_LOG_Backup", 0).listFiles()[0];
        byte[] b = Files.readAllBytes(f.toPath());
        // Flipping a bit of the last byte gives a copy, saved under the same name plus x, that can
        // no longer be decrypted; both files must open to the empty text.
        b[b.length - 1] ^= 1;
        Files.write(new File(f.getParentFile(), f.getName() + "x").toPath(), b);
        ViewAllBackupsActivity a = list();
        for (int i = 0; i < 2; i++) {
            View row = rows(a, R.id.rvViewBackups).getChildAt(i);
            assertEquals("Backup " + (i + 1), t(row, R.id.tvBackupNumber));
            // Row order is expected to match the folder's listFiles order.
            assertEquals(a.getDir("MSPH_LOG_Backup", 0).listFiles()[i].getName(), t(row, R.id.tvBackupName));
            LogRecoveryActivity r = open(a, i);
            assertEquals(VISIBLE, r.findViewById(R.id.empty).getVisibility());
            assertEquals(GONE, r.buttonLayout.getVisibility());
        }
    }

    @Test
    public void recoverInsertsToastsAndRatesWhileShow() throws Exception {
        call("Al", "5551", 1700000000000L, 2, 65);
        LogRecoveryActivity r = open(backup(), 0);
        r.recoverCard.performClick();
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Call Log Recovered", ShadowToast.getTextOfLatestToast());
        assertEquals(GONE, r.loadingCard.getVisibility());
        android.database.Cursor c = p.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        // Recovery adds the backed-up row again, so the log now holds the original and its copy,
        // the last equal to the original column by column.
        assertEquals(2, c.getCount());
        c.moveToLast();
        for (int i = 0; i < 5; i++) assertEquals(new String[]{"Al", "5551", "1700000000000", "2", "65"}[i], c.getString(i));
        // The rate dialog shows after recovery while RatPref's show flag has not been set to
        // false.
        assertTrue(r.rateDialog.isShowing());
        r.rateDialog.dismiss();
        // commit writes synchronously, so the next recovery already sees show=false and shows no
        // dialog.
        r.getSharedPreferences("RatPref", 0).edit().putBoolean("show", false).commit();
        r.recoverCard.performClick();
        await(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(r.rateDialog.isShowing());
    }

    @Test
    public void copyIconsClipTheRowNumber() throws Exception {
        call("Al", "5551", 1000, 1, 5);
        call("Bo", "5552", 2000, 1, 5);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.cardBackup).performClick();
        LogBackupActivity l = Robolectric.buildActivity(LogBackupActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        await(() -> rows(l, R.id.recycler).getChildCount() == 2);
        ClipboardManager cm = l.getSystemService(ClipboardManager.class);
        rows(l, R.id.recycler).getChildAt(1).findViewById(R.id.ivCopy).performClick();
        assertEquals("5552", cm.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        l.backupCard.performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        LogRecoveryActivity r = open(list(), 0);
        rows(r, R.id.rvRecycler).getChildAt(0).findViewById(R.id.ivCopy).performClick();
        assertEquals("5551", cm.getPrimaryClip().getItemAt(0).getText());
        // Each copy click shows one Copied toast, so two clicks give two; the backup itself
        // reports by dialog, not toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
