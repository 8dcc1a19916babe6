// Stand-in for the consent SDK's error: a message and a code; a() logs it.
package s3;

import android.util.Log;

public final class f1 {
    public final String message;
    public final int code;

    public f1(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public void a() {
        Log.w("UserMessagingPlatform", message + " (code " + code + ")");
    }
}
