// Stand-in for the ads SDK's debug-logging flag; it reads false unless set.
package com.google.android.gms.internal.ads;

public final class ol {
    public static final ol a = new ol();

    public volatile Boolean value = Boolean.FALSE;

    public Object d() {
        return value;
    }
}
