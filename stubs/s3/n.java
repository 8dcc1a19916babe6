// Stand-in for the consent SDK's form loader entry: the component builder's provider (a) and the
// form source the consent request set (c).
package s3;

import com.google.android.gms.internal.ads.hf0;

import java.util.concurrent.atomic.AtomicReference;

import p3.h_2;

public final class n {
    public final c1_2 a;
    public final AtomicReference<o_2> c = new AtomicReference<>();

    public n(e_2 component) {
        this.a = new h_2(new hf0(component));
    }
}
