// Stand-in for the media library's byte reader: big-endian reads from a, at position b.
package com.google.android.gms.internal.ads;

public final class de1 {
    public byte[] a;
    public int b;

    public de1(byte[] data) {
        a = data;
    }

    /** Unsigned byte. */
    public int n() {
        return a[b++] & 0xff;
    }

    /** Unsigned 16-bit. */
    public int q() {
        return (n() << 8) | n();
    }

    /** Unsigned 32-bit. */
    public long u() {
        return ((long) q() << 16) | q();
    }

    /** FLAC's UTF-8-style number of 1 to 7 bytes; a bad lead or continuation byte throws. */
    public long w() {
        int first = n();
        int ones = Integer.numberOfLeadingZeros(~(first << 24));
        if (ones == 0) {
            return first;
        }
        if (ones == 1 || ones == 8) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = first & (0x7f >> ones);
        for (int k = 1; k < ones; k++) {
            int next = n();
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3f);
        }
        return value;
    }
}
