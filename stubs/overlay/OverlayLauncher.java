// Stand-in for the ads SDK's overlay launcher: starts the target's intent with the given extras.
package overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import helpers.ActivityStarter;

public final class OverlayLauncher {
    /** Returns false when there is nothing to start; outside an activity the intent gets a new task. */
    public static boolean launch(Context context, LaunchConfig config, Bundle extras, LaunchTarget target) {
        if (target == null || target.intent == null) {
            return false;
        }
        Intent intent = new Intent(target.intent);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityStarter.startActivity(context, intent);
        return true;
    }
}
