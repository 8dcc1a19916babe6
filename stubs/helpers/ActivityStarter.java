// Stand-in for the ads SDK's activity starter: plain Context.startActivity.
package helpers;

import android.content.Context;
import android.content.Intent;

public final class ActivityStarter {
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
