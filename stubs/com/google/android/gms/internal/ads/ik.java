// Stand-in for the ads SDK's flag keys and their set-up.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ik {
    public static final String p9 = "gads:init:init_on_bg_thread";
    public static final String P4 = "gads:debug_logging_feature:enable";
    public static final String Q4 = "gads:debug_logging_feature:intercept_web_view";

    public static void a(Context context) {
    }
}
