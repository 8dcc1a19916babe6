// Stand-in for the ads SDK's overlay launch settings: whether to start from the host activity, and what to start.
package overlay;

public final class LaunchConfig {
    public final boolean useActivity;
    public final LaunchTarget target;

    public LaunchConfig(boolean useActivity, LaunchTarget target) {
        this.useActivity = useActivity;
        this.target = target;
    }
}
