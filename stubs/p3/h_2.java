// Stand-in for the consent SDK's fixed provider: it hands out the object it was given.
package p3;

import s3.c1_2;

public final class h_2 implements c1_2 {
    private final Object a;

    public h_2(Object value) {
        this.a = value;
    }

    @Override
    public Object c() {
        return a;
    }
}
