// Stand-in for the ads SDK's set-up manager: one instance; set-up finishes here, with no ad
// network and no ad service to connect to.
package n2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.vt;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class r2_2 {
    private static final r2_2 instance = new r2_2();

    public final Object a = new Object();
    public final Object e = new Object();
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    /** The remote side: with no ad service here the manager answers itself (V1, V0). */
    public final r2_2 f = this;

    public static r2_2 c() {
        return instance;
    }

    public void a(Context context) {
    }

    public void V1(q2_2 listener) throws RemoteException {
    }

    public void V0(vt adapters) throws RemoteException {
    }

    /** Set-up has already finished: nothing more to run. */
    public void b() {
    }

    /** Finishes set-up: done, no longer running, and each queued listener told once. */
    public void e(Context context) {
        List<OnInitializationCompleteListener> queued;
        synchronized (a) {
            d = true;
            c = false;
            queued = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : queued) {
            listener.onInitializationComplete();
        }
    }
}
