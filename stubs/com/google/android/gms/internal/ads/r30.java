// Stand-in for the ads SDK's debug-logging level.
package com.google.android.gms.internal.ads;

public final class r30 {
    public final String name;

    public r30(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
