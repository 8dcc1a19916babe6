// Stand-in for the consent SDK's caching provider: it asks its source once, then keeps the answer.
package s3;

public final class a1_2 implements c1_2 {
    private final c1_2 source;
    private Object value;

    private a1_2(c1_2 source) {
        this.source = source;
    }

    public static c1_2 a(c1_2 source) {
        return new a1_2(source);
    }

    @Override
    public synchronized Object c() {
        if (value == null) {
            value = source.c();
        }
        return value;
    }
}
