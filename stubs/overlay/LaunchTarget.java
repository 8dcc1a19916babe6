// Stand-in for the ads SDK's overlay launch target: the intent to start.
package overlay;

import android.content.Intent;

public final class LaunchTarget {
    public final Intent intent;

    public LaunchTarget(Intent intent) {
        this.intent = intent;
    }
}
