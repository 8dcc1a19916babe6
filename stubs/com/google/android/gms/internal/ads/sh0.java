// Stand-in for the consent SDK's form provider: it builds the consent form from its parts.
package com.google.android.gms.internal.ads;

import android.app.Application;
import android.content.SharedPreferences;

import s3.c1_2;
import s3.l_2;
import s3.x;

public final class sh0 implements c1_2 {
    private final c1_2 application, view, store, loader;

    public sh0(c1_2 application, c1_2 e, c1_2 view, c1_2 store, c1_2 formSource, c1_2 loader) {
        this.application = application;
        this.view = view;
        this.store = store;
        this.loader = loader;
    }

    @Override
    public Object c() {
        return new l_2((Application) application.c(), (x) loader.c(), (l_2.FormView) view.c(),
                (SharedPreferences) store.c());
    }
}
