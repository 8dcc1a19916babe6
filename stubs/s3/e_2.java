// Stand-in for the consent SDK's per-application component: the application (c), the consent
// store (b, and its provider d); e, g and h hand out the application too, nothing more is needed.
package s3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import p3.h_2;

public final class e_2 {
    public final h_2 c;
    public final SharedPreferences b;
    public final c1_2 d, e, g, h;

    public e_2(Application application) {
        c = new h_2(application);
        b = application.getSharedPreferences("consent", Context.MODE_PRIVATE);
        d = new h_2(b);
        e = g = h = c;
    }
}
