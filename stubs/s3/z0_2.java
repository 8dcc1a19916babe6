// Stand-in for the consent SDK's delegate provider: it hands out what its provider g (set once,
// later) provides.
package s3;

public final class z0_2 implements c1_2 {
    public c1_2 g;

    @Override
    public Object c() {
        return g.c();
    }
}
