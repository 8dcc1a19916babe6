// Stand-in for the consent SDK's consent information: the request asks a stand-in consent server,
// which answers "form required" (2) until the form has been answered, then 3.
package s3;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class g1_2 {
    public final e_2 a;
    public final Object d = new Object();
    public boolean e;
    private final n forms;

    public g1_2(e_2 component, n forms) {
        this.a = component;
        this.forms = forms;
    }

    public void a(Activity activity, ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener updated,
            ConsentInformation.OnConsentInfoUpdateFailureListener failed) {
        int status = a.b.getInt("consent_status", 0) == 3 ? 3 : 2;
        a.b.edit().putInt("consent_status", status).apply();
        forms.c.set(new o_2());
        synchronized (d) {
            e = true;
        }
    }
}
