// Stand-in for the ads SDK's debug-logging updater: turns g30.c on, under g30.b, when started.
package helpers;

import android.content.Context;

import com.google.android.gms.internal.ads.g30;
import tasks.PendingTask;

public final class DebugLoggingUpdater {
    public final Context context;

    public DebugLoggingUpdater(Context context) {
        this.context = context;
    }

    /** The update is quick, so it runs at once; the returned task is already complete. */
    public PendingTask start() {
        PendingTask task = new PendingTask();
        try {
            synchronized (g30.b) {
                g30.c = true;
            }
            task.complete(null);
        } catch (RuntimeException e) {
            task.completeExceptionally(e);
        }
        return task;
    }
}
