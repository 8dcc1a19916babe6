// Stand-in for the media library's sample-number holder.
package com.google.android.gms.internal.ads;

public final class f0_2 {
    public long a;
}
