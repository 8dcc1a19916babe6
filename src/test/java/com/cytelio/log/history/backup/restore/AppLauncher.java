/*
 * Seeds and starts the app in one go: the provider is registered and filled before the activity
 * exists so the first query sees the rows, permissions are granted before setup so no request is
 * shown, and the main looper is idled so posted work is done before the window is drawn and its
 * texts are read.
 */
package com.cytelio.log.history.backup.restore;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calllog.CallLogProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would, in Robolectric: the call log stand-in (seeded from the CSV named by
 * -Dcalls, lines of name,number,date,type,duration), the three permissions granted, MainActivity
 * built; writes target/main-screen.png and prints the texts on screen. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Registers the provider under the call_log authority, where the app's queries to the call
        // log URI land.
        CallLogProvider provider = Robolectric.setupContentProvider(CallLogProvider.class, "call_log");
        String csv = System.getProperty("calls");
        if (csv != null && !csv.isEmpty()) {
            String[] columns = {"name", "number", "date", "type", "duration"};
            for (String line : Files.readAllLines(Paths.get(csv))) {
                // The -1 limit keeps trailing empty fields, so Al,5551,,1, gives five fields with
                // date and duration empty, each then stored as null.
                String[] fields = line.split(",", -1);
                ContentValues values = new ContentValues();
                // Short lines leave the missing columns out, and extra fields are ignored.
                for (int i = 0; i < columns.length && i < fields.length; i++) {
                    values.put(columns[i], fields[i].isEmpty() ? null : fields[i]);
                }
                provider.insert(CallLog.Calls.CONTENT_URI, values);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which an unmeasured root would give, so
        // each is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getPath() + ":");
        printTexts(root);
        // A dialog has its own window, so its texts are not in the activity's decor view and are
        // printed apart.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there; empty texts
        // are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
