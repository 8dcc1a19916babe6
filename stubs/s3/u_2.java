// Stand-in for the consent SDK's entry point: one consent information and form loader per application.
package s3;

import android.app.Application;
import android.content.Context;

public final class u_2 {
    private static u_2 current;

    private final Application application;
    private final g1_2 info;
    private final n loader;

    private u_2(Application application) {
        this.application = application;
        e_2 component = new e_2(application);
        loader = new n(component);
        info = new g1_2(component, loader);
    }

    public static synchronized u_2 a(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (current == null || current.application != application) {
            current = new u_2(application);
        }
        return current;
    }

    public g1_2 b() {
        return info;
    }

    public n c() {
        return loader;
    }
}
