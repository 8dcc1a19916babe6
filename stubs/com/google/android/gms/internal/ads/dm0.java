// Stand-in for the ads SDK's overlay event handler: told when an overlay is shown.
package com.google.android.gms.internal.ads;

public interface dm0 {
    void J();
}
