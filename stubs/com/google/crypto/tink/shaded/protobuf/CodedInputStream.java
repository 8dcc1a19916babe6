// Stand-in for protobuf's CodedInputStream: only the array decoder's limit handling.
package com.google.crypto.tink.shaded.protobuf;

public abstract class CodedInputStream {
    public static final class ArrayDecoder extends CodedInputStream {
        private final int start;
        private final int end;
        private int pos;
        private int limit = Integer.MAX_VALUE;

        public ArrayDecoder(byte[] buffer, int offset, int length, boolean immutable) {
            start = offset;
            pos = offset;
            end = offset + length;
        }

        /** Pushes a limit of byteLimit bytes from the current position; returns the old limit. */
        public int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
            if (byteLimit < 0) {
                throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
            }
            // Unlike protobuf, a sum that overflows int isn't rejected, and a limit past the
            // buffer's end throws here rather than on a later read.
            int newLimit = pos - start + byteLimit;
            if (newLimit > limit || newLimit > end - start) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            int old = limit;
            limit = newLimit;
            return old;
        }
    }
}
