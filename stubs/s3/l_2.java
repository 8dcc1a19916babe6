// Stand-in for the consent SDK's consent form: a view with one button that records consent.
package s3;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class l_2 {
    public final Application a;
    public final x b;
    public Dialog f;
    public final FormView g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<ConsentForm.OnConsentFormDismissedListener> j = new AtomicReference<>();
    public final AtomicReference<j_2> k = new AtomicReference<>();
    public boolean l;
    private final SharedPreferences store;

    public l_2(Application application, x loader, FormView view, SharedPreferences store) {
        this.a = application;
        this.b = loader;
        this.g = view;
        this.store = store;
        view.form = this;
    }

    /** Loads the form (nothing to fetch) and hands it to the loaded listener. */
    public void a(UserMessagingPlatform.OnConsentFormLoadSuccessListener loaded,
            UserMessagingPlatform.OnConsentFormLoadFailureListener failed) {
        loaded.onConsentFormLoadSuccess(this);
    }

    /** The user consented: consent is recorded (3), the form closes and the dismissed listener hears it. */
    void answer() {
        store.edit().putInt("consent_status", 3).apply();
        close();
        ConsentForm.OnConsentFormDismissedListener listener = j.getAndSet(null);
        if (listener != null) {
            listener.onConsentFormDismissed();
        }
    }

    /** Dismisses the dialog and stops watching the host activity. */
    void close() {
        if (f != null) {
            f.dismiss();
        }
        j_2 watcher = k.getAndSet(null);
        if (watcher != null) {
            a.unregisterActivityLifecycleCallbacks(watcher);
        }
    }

    /** The form's view: one "Consent" button. */
    public static final class FormView extends LinearLayout {
        l_2 form;
        /** The last event the form was told of. */
        public String event;

        public FormView(Context context) {
            super(context);
            Button button = new Button(context);
            button.setText("Consent");
            button.setOnClickListener(v -> form.answer());
            addView(button);
        }

        public void a(String name, String args) {
            event = name;
            Log.d("UserMessagingPlatform", "event " + name + " " + args);
        }
    }
}
