// Stand-in for the media library's CRC table: CRC-8, polynomial 0x07, computed at load.
package com.google.android.gms.internal.ads;

public final class ri1 {
    public static final int[] l = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int crc = n;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1;
            }
            l[n] = crc & 0xff;
        }
    }
}
