// Stand-in for ActivityCompat's permission request: the framework Activity call.
package requests;

import android.app.Activity;

public final class PermissionRequests {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
