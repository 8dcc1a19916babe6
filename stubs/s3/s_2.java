// Stand-in for the consent SDK's loader provider: it hands out the form loader.
package s3;

public final class s_2 implements c1_2 {
    private final c1_2 loader;

    public s_2(c1_2 view, c1_2 loader) {
        this.loader = loader;
    }

    @Override
    public Object c() {
        return loader.c();
    }
}
