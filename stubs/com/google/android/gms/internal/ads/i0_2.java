// Stand-in for the media library's FLAC stream info: the values a frame header is checked against.
package com.google.android.gms.internal.ads;

public final class i0_2 {
    public final int b;
    public final int e;
    public final int f;
    public final int g;
    public final int i;

    /** Max block size, sample rate, its 4-bit header code, channel count and 3-bit sample-size code. */
    public i0_2(int maxBlockSize, int sampleRate, int rateCode, int channels, int sampleSizeCode) {
        b = maxBlockSize;
        e = sampleRate;
        f = rateCode;
        g = channels;
        i = sampleSizeCode;
    }
}
