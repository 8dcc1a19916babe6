// Stand-in for the consent SDK's form component builder: the component (h) and the form source (i).
package com.google.android.gms.internal.ads;

import s3.e_2;
import s3.o_2;

public final class hf0 {
    public final e_2 h;
    public o_2 i;

    public hf0(e_2 component) {
        this.h = component;
    }
}
