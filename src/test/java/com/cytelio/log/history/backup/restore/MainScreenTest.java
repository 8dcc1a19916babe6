/*
 * Robolectric tests of MainActivity's start-up work and its click handlers. launch registers the
 * call-log provider under authority call_log, sets the activity up, then drains the main looper so
 * work posted during set-up has run before any assertion. next takes the intent the activity last
 * started, checks that it names the expected screen and sets that screen up from the same intent.
 * The tests share process-wide state (the object from r2_2.c(), the RatPref preferences,
 * Robolectric's shown-dialog list), so a test that needs a known start resets that state itself.
 */
package com.cytelio.log.history.backup.restore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import calllog.CallLogProvider;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import interstitial.Interstitial;
import java.util.ArrayList;
import java.util.List;
import n2.r2_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rating.RateDialog;
import ui.backup.FullScreenAdCallback;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Order matters: card expects this exact array in the permission request, and
     * PermissionResultTest reads indexes 1 and 2 as the two call-log permissions.
     */
    static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG};

    static MainActivity launch() {
        Robolectric.setupContentProvider(CallLogProvider.class, "call_log");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so a later call sees the
     * next one; if nothing was started, the null intent fails here with NullPointerException
     * rather than an assertion message.
     */
    static void next(Activity from, Class<? extends Activity> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        Robolectric.buildActivity(screen, i).setup();
    }

    @Test
    public void launchSetsUpAdsOnceAsksConsentAndShowsRatingWhileShowIsTrue() {
        // Clears both flags so the assertion after launch shows that launch itself set d.
        r2_2 setup = r2_2.c();
        setup.c = setup.d = false;
        List<Thread> ran = new ArrayList<>();
        // Records the thread on every run, so the list's size counts how often queued listeners
        // were called.
        OnInitializationCompleteListener queued = () -> ran.add(Thread.currentThread());
        setup.b.add(queued);
        MainActivity a = launch();
        assertEquals(List.of(Thread.currentThread()), ran);
        assertTrue(setup.d && !setup.c && setup.b.isEmpty());
        assertNotNull(a.adView.request);
        assertTrue(((Interstitial) a.interstitialAd).contentCallback instanceof FullScreenAdCallback);
        assertTrue(a.consentInformation.e);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Second launch: a listener queued again is not run, and with show stored false no further
        // dialog appears.
        setup.b.add(queued);
        // commit writes synchronously, so the next launch reads false.
        a.getSharedPreferences("RatPref", 0).edit().putBoolean("show", false).commit();
        int dialogs = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals(1, ran.size());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    void card(int id, int code, Class<? extends Activity> screen) {
        // The call-log permissions are granted but storage is not, so the first click must ask for
        // all three at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS[1], PERMS[2]);
        MainActivity a = launch();
        a.findViewById(id).performClick();
        assertArrayEquals(PERMS, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals(code, shadowOf(a).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started intent with this action;
        // consuming it shows that no screen intent follows.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        assertNull(shadowOf(a).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // An ad must exist before the click, so the null check after it proves the click cleared
        // the field.
        assertNotNull(a.interstitialAd);
        a.findViewById(id).performClick();
        assertNull(a.interstitialAd);
        next(a, screen);
    }

    @Test
    public void backupCardRequestsMissingPermissionsElseOpensBackupAndShowsAd() {
        card(R.id.cardBackup, 1, LogBackupActivity.class);
    }

    @Test
    public void restoreCardRequestsMissingPermissionsElseOpensBackupsAndShowsAd() {
        card(R.id.cardRestore, 2, ViewAllBackupsActivity.class);
    }

    @Test
    public void contactIconOffersMailChooserOrToastsWithNoMailApp() {
        MainActivity a = launch();
        a.findViewById(R.id.ivContact).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"contact@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("About: " + a.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which the handler answers with the toast.
        shadowOf(a.getApplication()).checkActivities(true);
        a.findViewById(R.id.ivContact).performClick();
        assertEquals("There are no email app installed in your phone!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyLinkViewsPolicyPage() {
        MainActivity a = launch();
        a.findViewById(R.id.tvPrivacyPolicy).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://privacy.example/privacy-policy.html", i.getDataString());
    }
}
