// Stand-in for two of the ads SDK's boolean flags; both read false unless set.
package com.google.android.gms.internal.ads;

public final class ql {
    public static final ql a = new ql();
    public static final ql b = new ql();

    public volatile Boolean value = Boolean.FALSE;

    public Object d() {
        return value;
    }
}
