/*
 * Checks that Internal's boolean and long hashes equal the JDK's. It also checks that mergeMessage
 * returns a message of the first argument's class that holds both field maps, with the second
 * winning on a shared key (key 2 ends as c). The first message stays unchanged, and mixing classes
 * throws IllegalArgumentException.
 */
package com.google.crypto.tink.shaded.protobuf;

import static org.junit.Assert.*;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternalTest {
    static class M extends GeneratedMessageLite {
    }

    @Test
    public void hashesAndMergeOfSameTypeOnly() {
        assertEquals(Boolean.hashCode(true), Internal.hashBoolean(true));
        assertEquals(Boolean.hashCode(false), Internal.hashBoolean(false));
        assertEquals(Long.hashCode(0x8123456789ABCDEFL), Internal.hashLong(0x8123456789ABCDEFL));
        M m = new M();
        m.fields.put(1, "a");
        m.fields.put(2, "b");
        M o = new M();
        o.fields.put(2, "c");
        o.fields.put(3, "d");
        GeneratedMessageLite r = Internal.mergeMessage(m, o);
        assertTrue(r instanceof M);
        assertEquals(Map.of(1, "a", 2, "c", 3, "d"), r.fields);
        assertEquals(Map.of(1, "a", 2, "b"), m.fields);
        assertThrows(IllegalArgumentException.class, () -> Internal.mergeMessage(m, new GeneratedMessageLite()));
    }
}
