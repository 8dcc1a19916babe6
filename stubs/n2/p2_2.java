// Stand-in for the ads SDK's background set-up task: it finishes set-up on its executor.
package n2;

import android.content.Context;

public final class p2_2 implements Runnable {
    public final r2_2 a;
    public final Context b;

    public p2_2(r2_2 manager, Context context) {
        this.a = manager;
        this.b = context;
    }

    @Override
    public void run() {
        a.e(b);
    }
}
