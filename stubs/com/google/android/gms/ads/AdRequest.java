// Stand-in for the ads SDK's ad request and its builder: no targeting, nothing to carry.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
