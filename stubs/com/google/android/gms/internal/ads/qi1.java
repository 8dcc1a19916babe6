// Stand-in for the measurement SDK's debug switch, off.
package com.google.android.gms.internal.ads;

public final class qi1 {
    public static Boolean a = Boolean.FALSE;
}
