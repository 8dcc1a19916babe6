// Stand-in for the consent SDK's form loader: here it only keeps the activity hosting the form (a);
// the other parts it is given are not needed without a consent server.
package s3;

import android.app.Activity;

public final class x implements c1_2 {
    public Activity a;

    public x(c1_2 application, c1_2 view, c1_2 g, c1_2 h, c1_2 form, c1_2 d) {
    }

    @Override
    public Object c() {
        return this;
    }
}
