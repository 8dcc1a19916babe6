// Stand-in for the ads SDK's adapter listener handed to the remote side: nothing to hear here.
package com.google.android.gms.internal.ads;

public final class vt {
}
