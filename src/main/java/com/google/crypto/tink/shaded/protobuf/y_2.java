package com.google.crypto.tink.shaded.protobuf;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class y_2 {
    public static final Charset a = Charset.forName("UTF-8");
    public static final byte[] b;

    public interface a_2 {
        int b();
    }

    public interface c_2<E> extends List<E>, RandomAccess {
        void g();

        c_2<E> j(int capacity);

        boolean o();
    }

    public interface b_2 {
        boolean a();
    }

    public static int a(boolean value) {
        // 1231 and 1237 are the values Boolean.hashCode uses, so hashes agree with boxed booleans.
        return value ? 1231 : 1237;
    }

    public static int b(long value) {
        // Folds the high 32 bits into the low 32, as Long.hashCode does; for example 1L << 32
        // hashes to 1.
        return (int) ((value >>> 32) ^ value);
    }

    public static w_2 c(Object message, Object other) {
        w_2.a_2 builder = ((p0_2) message).b();
        p0_2 otherMessage = (p0_2) other;
        // Merges only an instance of the builder's own message class; anything else is rejected
        // before merging starts.
        if (!builder.g.getClass().isInstance(otherMessage)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        builder.k((w_2) otherMessage);
        return builder.i();
    }

    static {
        Charset.forName("ISO-8859-1");
        b = new byte[0];
        ByteBuffer.wrap(b);
        i_2.a_2 decoder = new i_2.a_2(b, 0, 0, false);
        try {
            decoder.g(0);
        } catch (z e) {
            throw new IllegalArgumentException(e);
        }
    }
}
