// Stand-in for androidx LinearLayoutManager: holds the orientation the RecyclerView stand-in uses.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    public final int orientation;

    /** A vertical list. */
    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here; the real manager lays rows out from the end when it is
        // true.
        this.orientation = orientation;
    }
}
