// Stand-in for protobuf's GeneratedMessageLite: fields by number; its builder merges the set fields.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Map;
import java.util.TreeMap;

public class w_2 implements p0_2, Cloneable {
    /** Set fields by field number; a missing number is an unset field. */
    public Map<Integer, Object> fields = new TreeMap<>();

    @Override
    public a_2 b() {
        return new a_2(this);
    }

    public static class a_2 {
        /** The prototype message; built messages are copies of it. */
        public final w_2 g;
        public final Map<Integer, Object> fields;

        public a_2(w_2 prototype) {
            g = prototype;
            fields = new TreeMap<>(prototype.fields);
        }

        /** Copies the other message's set fields over this builder's. */
        public a_2 k(w_2 other) {
            fields.putAll(other.fields);
            return this;
        }

        public w_2 i() {
            try {
                w_2 message = (w_2) g.clone();
                message.fields = new TreeMap<>(fields);
                return message;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
