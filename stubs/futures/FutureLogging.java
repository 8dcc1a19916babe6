// Stand-in for the ads SDK's future helper: logs a task's failure under a name.
package futures;

import com.google.android.gms.internal.ads.h30;
import tasks.PendingTask;

public final class FutureLogging {
    public static void logOnFailure(PendingTask task, String name) {
        task.whenComplete((result, error) -> {
            if (error != null) {
                h30.h("Task failed: " + name, error);
            }
        });
    }
}
