// Stand-in for the ads SDK's service registry: the shared overlay launcher and activity starter.
package registry;

import helpers.ActivityStarter;
import overlay.OverlayLauncher;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
    public final ActivityStarter activityStarter = new ActivityStarter();
}
