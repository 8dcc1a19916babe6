package com.google.crypto.tink.shaded.protobuf;

import static org.junit.Assert.*;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Y2Test {
    static class M extends w_2 {
    }

    @Test
    public void hashesAndMergeOfSameTypeOnly() {
        assertEquals(Boolean.hashCode(true), y_2.a(true));
        assertEquals(Boolean.hashCode(false), y_2.a(false));
        assertEquals(Long.hashCode(0x8123456789ABCDEFL), y_2.b(0x8123456789ABCDEFL));
        M m = new M();
        m.fields.put(1, "a");
        m.fields.put(2, "b");
        M o = new M();
        o.fields.put(2, "c");
        o.fields.put(3, "d");
        w_2 r = y_2.c(m, o);
        assertTrue(r instanceof M);
        assertEquals(Map.of(1, "a", 2, "c", 3, "d"), r.fields);
        assertEquals(Map.of(1, "a", 2, "b"), m.fields);
        assertThrows(IllegalArgumentException.class, () -> y_2.c(m, new w_2()));
    }
}
