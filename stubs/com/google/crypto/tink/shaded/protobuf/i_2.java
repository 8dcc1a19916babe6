// Stand-in for protobuf's CodedInputStream: only the array decoder's limit handling.
package com.google.crypto.tink.shaded.protobuf;

public abstract class i_2 {
    public static final class a_2 extends i_2 {
        private final int start;
        private final int end;
        private int pos;
        private int limit = Integer.MAX_VALUE;

        public a_2(byte[] buffer, int offset, int length, boolean immutable) {
            start = offset;
            pos = offset;
            end = offset + length;
        }

        /** Pushes a limit of byteLimit bytes from the current position; returns the old limit. */
        public int g(int byteLimit) throws z {
            if (byteLimit < 0) {
                throw new z("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
            }
            int newLimit = pos - start + byteLimit;
            if (newLimit > limit || newLimit > end - start) {
                throw new z("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            int old = limit;
            limit = newLimit;
            return old;
        }
    }
}
