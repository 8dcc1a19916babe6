/*
 * Home screen of the app. onCreate starts the mobile ads setup, loads a banner and an
 * interstitial, may show a rating dialog, requests consent information, and wires the backup,
 * restore, contact and privacy taps. The backup and restore cards hand off to BackupClickListener
 * and RestoreClickListener. These either navigate or request permissions with code 1 or 2.
 * onRequestPermissionsResult then rechecks the permissions and opens LogBackupActivity or
 * ViewAllBackupsActivity. loadingCard and interstitialAd are shared with those listeners and their
 * delayed tasks.
 */
package com.cytelio.log.history.backup.restore;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.h30;
import com.google.android.gms.internal.ads.hf0;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.ads.sh0;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.y20;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import n2.o2_2;
import n2.p2_2;
import n2.q2_2;
import n2.r2_2;

import ui.backup.AdLoadCallback;
import ui.backup.PrefsDismissListener;
import ui.backup.RateFeedbackListener;

import p1.q_2;

import client.ClientSettings;
import rating.RateDialog;

import s3.a1_2;
import s3.c1_2;
import s3.f1;
import s3.g1_2;
import s3.l_2;
import s3.n;
import s3.o_2;
import s3.s_2;
import s3.u_2;
import s3.x;
import s3.z0_2;

public class MainActivity extends AppCompatActivity {

    /**
     * Stays null until filled from outside this class. Every use below checks for null before
     * calling show, so navigation works without a loaded ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set near the end of onCreate. The click listeners, the delayed tasks and the
     * permission-result handler show and hide it while navigation waits.
     */
    public CardView loadingCard;
    /**
     * Found and given its own AdRequest in onCreate.
     */
    public AdView adView;
    /**
     * Assigned in onCreate from u_2.a(this).b() and read by loadConsentForm. A call to
     * loadConsentForm before onCreate finds it null.
     */
    public g1_2 consentInformation;
    /**
     * Fallback for consent_status when the key is missing. At 0 it never equals 2, the value that
     * shows the form.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // No-op listener. It is only added to settingManager.b below, so nothing runs here when
        // initialization completes.
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            public void onInitializationComplete() {}
        };
        // Under the lock on settingManager.a there are three outcomes. If c is already set, the
        // listener is queued. Otherwise, if d is set, b() is called. Otherwise this call sets c,
        // queues the listener and marks itself to start initialization. The lock makes checking
        // and setting c a single step, so only one caller gets startInitialization true.
        r2_2 settingManager = r2_2.c();
        boolean startInitialization = false;
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initListener);
            } else if (settingManager.d) {
                settingManager.b();
            } else {
                settingManager.c = true;
                settingManager.b.add(initListener);
                startInitialization = true;
            }
        }
        // Only the first call starts initialization, after the listener lock is released
        if (startInitialization) {
            // A RemoteException from the three setup calls is logged, and setup still goes on to
            // ik.a and the thread choice below.
            synchronized (settingManager.e) {
                try {
                    settingManager.a(this);
                    settingManager.f.V1(new q2_2(settingManager));
                    settingManager.f.V0(new vt());
                } catch (RemoteException ex) {
                    h30.h("MobileAdsSettingManager initialization failed", ex);
                }
                // Runs before the checks below, which read ik.p9 through ClientSettings.
                ik.a(this);
                // There are three paths. Executor y20.a runs it when ql.a and the p9 flag are both
                // true. Executor y20.b runs it when ql.b and p9 are true. Otherwise
                // settingManager.e(this) runs on the calling thread, which in onCreate is the main
                // thread.
                if ((Boolean) ql.a.d() && (Boolean) ClientSettings.instance.flags.get(ik.p9)) {
                    h30.b("Initializing on bg thread");
                    y20.a.execute(new o2_2(settingManager, this));
                } else if ((Boolean) ql.b.d() && (Boolean) ClientSettings.instance.flags.get(ik.p9)) {
                    y20.b.execute(new p2_2(settingManager, this));
                } else {
                    h30.b("Initializing on calling thread");
                    settingManager.e(this);
                }
            }
        }

        adView = findViewById(R.id.adView);
        // Each ad gets its own request built from a fresh builder.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);

        AdRequest interstitialRequest = new AdRequest(new AdRequest.Builder());
        AdLoadCallback callback = new AdLoadCallback(this);
        // load returns before the ad is ready, and the outcome goes to AdLoadCallback, which is
        // built with this activity.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", interstitialRequest, callback);

        SharedPreferences preferences = getSharedPreferences("RatPref", MODE_PRIVATE);
        // The key defaults to true, so the rating dialog appears on the first launch and on every
        // later launch until the stored show flag becomes false. Both dialog listeners get this
        // same preferences object.
        if (preferences.getBoolean("show", true)) {

            RateDialog.Builder builder = new RateDialog.Builder(this);
            builder.uiMode = 10;
            builder.threshold = 5;
            builder.titleText = "Rate US! We'd love to Rate US, Please take a moment and share your feedBack. Thank you.";
            builder.titleTextColor = R.color.black;
            builder.positiveText = "Maybe Later";
            builder.positiveTextColor = R.color.grey;
            builder.normalTextColor = R.color.black;
            builder.reviewTitleText = "Feedback Title";
            builder.reviewText = "Feedback Edit Text Hint";
            builder.submitText = "Submit Text";
            builder.cancelText = "Cancel Text";
            builder.accentColor = R.color.yellow;

            // Set callback for rating dialog
            builder.feedbackListener = new RateFeedbackListener(this, preferences);
            builder.dismissListener = new PrefsDismissListener(preferences);
            RateDialog ratingDialog = new RateDialog(this, builder);
            ratingDialog.show();
        }

        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        // Consent is requested without marking the user as under the age of consent.
        builder.tagForUnderAgeOfConsent = false;
        ConsentRequestParameters params = new ConsentRequestParameters(builder);

        consentInformation = u_2.a(this).b();
        // Both listeners are empty, so the success or failure of the consent update is not acted
        // on in this method.
        consentInformation.a(
                this, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                }, new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                });

        CardView cardViewBackup = findViewById(R.id.cardBackup);
        CardView cardViewRestore = findViewById(R.id.cardRestore);
        ImageView ivContact = findViewById(R.id.ivContact);
        TextView tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        // Looked up before the card listeners are attached, because both card paths use it below
        // Android R.
        loadingCard = findViewById(R.id.cvLoading);

        // Both cards run the same permission check. The backup card uses request code 1 and the
        // restore card code 2.
        cardViewBackup.setOnClickListener(new BackupClickListener(this));

        cardViewRestore.setOnClickListener(new RestoreClickListener(this));

        ivContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                // EXTRA_EMAIL takes an array of addresses. The message/rfc822 type limits the
                // chooser to apps that handle mail.
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@example.com"});
                email.putExtra(Intent.EXTRA_SUBJECT, "About: " + getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "body of email");
                // If no app can handle the chooser, startActivity throws
                // ActivityNotFoundException, which is turned into a toast.
                try {
                    // the user can choose the email client
                    startActivity(Intent.createChooser(email, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(MainActivity.this, "There are no email app installed in your phone!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy.html"));
                startActivity(intent);
            }
        });

    }

    /**
     * Builds the consent form and loads it. Throws IllegalStateException if called off the main
     * thread. If consentFormLoader holds no form source, it calls a() on an f1 carrying a message,
     * and neither callback is passed on. When the form loads, it is shown in a full-screen dialog
     * only if the stored consent status is 2.
     */
    public final void loadConsentForm(){

        UserMessagingPlatform.OnConsentFormLoadSuccessListener loadCallback =
                new MainActivityHelper() {
                    @Override
                    public void onConsentFormLoadSuccess(l_2 consentForm) {
                        g1_2 info = MainActivity.this.consentInformation;
                        boolean infoReady;
                        synchronized (info.d) {
                            // infoReady is read under the lock on info.d. While it is false, the
                            // status counts as 0 and the form is not shown.
                            infoReady = info.e;
                        }
                        int consentStatus = !infoReady ? 0 : info.a.b.getInt("consent_status", MainActivity.DEFAULT_VALUE);
                        if (consentStatus == 2){
                            MainActivity activity = MainActivity.this;
                            MainRefreshCallback dismissListener = new MainRefreshCallback(this);
                            // The check sits here because a Dialog is created and shown below.
                            if (Looper.myLooper() != Looper.getMainLooper()) {
                                throw new IllegalStateException("Method must be call on main thread.");
                            }
                            // compareAndSet on h lets only the first show through. A later attempt
                            // builds an f1 whose message depends on l, then falls through to
                            // onConsentFormDismissed.
                            if (!consentForm.h.compareAndSet(false, true)) {
                                new f1(!consentForm.l ? "ConsentForm#show can only be invoked once."
                                        : "Privacy options form is being loading. Please try again later.", 3).a();
                            } else {
                                // The lifecycle callbacks are registered on consentForm.a and also
                                // stored in k.
                                s3.j_2 lifecycleCallbacks = new s3.j_2(consentForm, activity);
                                consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                consentForm.k.set(lifecycleCallbacks);
                                consentForm.b.a = activity;
                                // Full-screen translucent dialog that cannot be cancelled with
                                // back.
                                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                                // consentForm.g is the dialog's content and, after show, also
                                // receives the UMP_messagePresented event.
                                dialog.setContentView(consentForm.g);
                                dialog.setCancelable(false);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                                    // The dismiss listener is stored before show. The return below
                                    // means dismissListener.onConsentFormDismissed() runs only when showing failed.
                                    consentForm.j.set(dismissListener);
                                    dialog.show();
                                    // The shown dialog is stored in f only after show returns.
                                    consentForm.f = dialog;
                                    consentForm.g.a("UMP_messagePresented", "");
                                    return;
                                }
                                // When the dialog has no window, nothing is shown. After the f1
                                // message, control reaches the dismiss call below.
                                new f1("Activity with null windows is passed in.", 3).a();
                            }
                            dismissListener.onConsentFormDismissed();
                        }
                    }
                };

        UserMessagingPlatform.OnConsentFormLoadFailureListener loadFailureCallback =
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                };
        // Uses u_2.a(this) again, taking c() here instead of the b() used for consentInformation
        // in onCreate.
        n consentFormLoader = u_2.a(this).c();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        o_2 formSource = consentFormLoader.c.get();
        if (formSource == null) {
            new f1("No available form can be built.", 3).a();
        } else {
            // Builds the form pieces from the component. webViewProvider and formProvider come
            // from a1_2.a, and formDelegate receives formProvider. Calling c() on formDelegate
            // gives the l_2 that then gets both callbacks through a(...).
            hf0 componentBuilder = (hf0) consentFormLoader.a.c();
            componentBuilder.i = formSource;
            s3.e_2 component = componentBuilder.h;
            c1_2 webViewProvider = a1_2.a(new q_2(7, component.c));
            p3.h_2 formSourceProvider = new p3.h_2(formSource);
            z0_2 formDelegate = new z0_2();
            p3.h_2 applicationProvider = component.c;
            x formLoader = new x(applicationProvider, webViewProvider, component.g, component.h, formDelegate, component.d);
            s_2 loaderProvider = new s_2(webViewProvider, formLoader);
            c1_2 formProvider = a1_2.a(new sh0(applicationProvider, component.e, webViewProvider, component.d,
                    formSourceProvider, loaderProvider));
            // g can be assigned only once. A value already there throws IllegalStateException
            // before the callbacks are handed over.
            if (formDelegate.g != null) {
                throw new IllegalStateException();
            }
            formDelegate.g = formProvider;
            ((l_2) formDelegate.c()).a(loadCallback, loadFailureCallback);
        }
    }

    /**
     * The form-loaded callback; the consent form's dismiss listener reaches the activity through it.
     */
    public abstract class MainActivityHelper implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
        public final MainActivity activity = MainActivity.this;
    }

    /**
     * Re-checks each permission with ContextCompat.checkSelfPermission instead of reading grantResults. Code 1 opens
     * LogBackupActivity, and codes 2 and 4 open ViewAllBackupsActivity. Any other code returns at
     * once, with no toast.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Stays false unless a branch below finds every needed permission granted. A false value
        // after the switch shows the toast.
        boolean isAllGranted = false;

        switch (requestCode) {
            case 1:

                // Below R all three permissions, storage included, are required, and navigation
                // waits 4500 ms behind loadingCard. From R on only the two call-log permissions
                // are checked, and navigation happens at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = true;

                        loadingCard.setVisibility(View.VISIBLE);

                        // Same sequence as BackupDelayedTask, written inline: hide the card, open
                        // the screen, then show the interstitial if it is set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingCard.setVisibility(View.GONE);

                                startActivity(new Intent(MainActivity.this, LogBackupActivity.class));

                                if (interstitialAd != null) {
                                    interstitialAd.show(MainActivity.this);
                                }

                            }
                        }, 4500);

                    }
                } else {
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = true;
                        // startActivity runs before the interstitial show, the same order as the
                        // delayed path.
                        startActivity(new Intent(MainActivity.this, LogBackupActivity.class));

                        if (interstitialAd != null) {
                            interstitialAd.show(MainActivity.this);
                        }

                    }
                }
                break;
            // Example: a restore tap below R that grants all three permissions in the dialog
            // arrives as code 2. It shows loadingCard for 4500 ms, then opens
            // ViewAllBackupsActivity.
            case 2:
            case 4:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = true;

                        loadingCard.setVisibility(View.VISIBLE);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingCard.setVisibility(View.GONE);

                                startActivity(new Intent(MainActivity.this, ViewAllBackupsActivity.class));

                                if (interstitialAd != null) {
                                    interstitialAd.show(MainActivity.this);
                                }

                            }
                        }, 4500);

                    }
                } else {
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = true;
                        startActivity(new Intent(MainActivity.this, ViewAllBackupsActivity.class));

                        if (interstitialAd != null) {
                            interstitialAd.show(MainActivity.this);
                        }
                    }
                }
                break;
            default:
                return;
        }

        // Example: on R or later, with READ_CALL_LOG granted and WRITE_CALL_LOG denied, code 1
        // leaves isAllGranted false, nothing opens, and the toast appears.
        if (isAllGranted) {
            return;
        } else {
            Toast.makeText(MainActivity.this, "Please allow permissions to continue.", Toast.LENGTH_SHORT).show();
        }
    }
}
