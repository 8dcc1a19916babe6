/*
 * Helpers for lite protobuf messages: hashes for booleans and longs that agree with the boxed Java
 * types, a merge of one message into a builder made from another, and small interfaces for enum
 * numbers, freezable random-access lists and enum range checks. The static block builds
 * EMPTY_BYTE_ARRAY and pushes a zero limit on a decoder over it when the class loads, so any
 * failure there stops the class from initializing.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class Internal {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTE_ARRAY;

    public interface EnumLite {
        int getNumber();
    }

    /**
     * A random-access list that makeImmutable can freeze, while mutableCopyWithCapacity gives a
     * modifiable copy.
     */
    public interface ProtobufList<E> extends List<E>, RandomAccess {
        void makeImmutable();

        ProtobufList<E> mutableCopyWithCapacity(int capacity);

        boolean isModifiable();
    }

    public interface EnumVerifier {
        boolean isInRange();
    }

    public static int hashBoolean(boolean value) {
        // 1231 and 1237 are the values Boolean.hashCode uses, so hashes agree with boxed booleans.
        return value ? 1231 : 1237;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32, as Long.hashCode does; for example 1L << 32
        // hashes to 1.
        return (int) ((value >>> 32) ^ value);
    }

    public static GeneratedMessageLite mergeMessage(Object message, Object other) {
        GeneratedMessageLite.Builder builder = ((MessageLite) message).toBuilder();
        MessageLite otherMessage = (MessageLite) other;
        // Merges only an instance of the builder's own message class; anything else is rejected
        // before merging starts.
        if (!builder.defaultInstance.getClass().isInstance(otherMessage)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        builder.mergeFrom((GeneratedMessageLite) otherMessage);
        // Returns buildPartial's result, so no required-field check is made on the merged message.
        return builder.buildPartial();
    }

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        CodedInputStream.ArrayDecoder decoder = new CodedInputStream.ArrayDecoder(EMPTY_BYTE_ARRAY, 0, 0, false);
        try {
            decoder.pushLimit(0);
        } catch (InvalidProtocolBufferException e) {
            // Wraps the checked exception so it can leave the static initializer, where it
            // surfaces as ExceptionInInitializerError and the class fails to load.
            throw new IllegalArgumentException(e);
        }
    }
}
