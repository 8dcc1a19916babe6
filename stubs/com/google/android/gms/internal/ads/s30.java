// Stand-in for the ads SDK's debug-logging levels: a enabled, c also intercepting web views, e off.
package com.google.android.gms.internal.ads;

public final class s30 {
    public static final r30 a = new r30("enabled");
    public static final r30 c = new r30("intercept_web_view");
    public static final r30 e = new r30("off");
}
