// Stand-in for the ads SDK's debug-logging state: the lock b and the enabled flag c.
package com.google.android.gms.internal.ads;

public final class g30 {
    public static final Object b = new Object();
    public static boolean c;
}
