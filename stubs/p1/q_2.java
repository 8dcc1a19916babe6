// Stand-in for the consent SDK's keyed provider; kind 7, the only one asked for, is the form's
// view, made on the application.
package p1;

import android.content.Context;

import p3.h_2;
import s3.c1_2;
import s3.l_2;

public final class q_2 implements c1_2 {
    private final int kind;
    private final h_2 application;

    public q_2(int kind, h_2 application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public Object c() {
        if (kind != 7) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return new l_2.FormView((Context) application.c());
    }
}
