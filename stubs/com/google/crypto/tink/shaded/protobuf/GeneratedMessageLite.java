// Stand-in for protobuf's GeneratedMessageLite: fields by number; its builder merges the set fields.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Map;
import java.util.TreeMap;

public class GeneratedMessageLite implements MessageLite, Cloneable {
    /** Set fields by field number; a missing number is an unset field. */
    public Map<Integer, Object> fields = new TreeMap<>();

    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        /** The prototype message; built messages are copies of it. */
        public final GeneratedMessageLite defaultInstance;
        public final Map<Integer, Object> fields;

        public Builder(GeneratedMessageLite prototype) {
            defaultInstance = prototype;
            fields = new TreeMap<>(prototype.fields);
        }

        /** Copies the other message's set fields over this builder's. */
        public Builder mergeFrom(GeneratedMessageLite other) {
            // Protobuf appends repeated fields and merges nested messages; here each set field of
            // other simply replaces this builder's value.
            fields.putAll(other.fields);
            return this;
        }

        public GeneratedMessageLite buildPartial() {
            try {
                GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.clone();
                message.fields = new TreeMap<>(fields);
                return message;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
