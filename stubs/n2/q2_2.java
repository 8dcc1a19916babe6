// Stand-in for the ads SDK's set-up listener handed to the remote side.
package n2;

public final class q2_2 {
    public final r2_2 a;

    public q2_2(r2_2 manager) {
        this.a = manager;
    }
}
