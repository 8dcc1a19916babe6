/*
 * Checks AdvertisingIdServiceProxy against a local Binder that plays the remote service: it
 * answers transaction codes 1, 2 and 6, or fails every call with a SecurityException.
 */
package advertising.ids;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceProxyTest {
    static AdvertisingIdServiceProxy proxy(boolean deny) {
        return new AdvertisingIdServiceProxy(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Fails unless the proxy wrote the service's interface token first.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                if (deny) {
                    reply.writeException(new SecurityException());
                    return true;
                }
                reply.writeNoException();
                if (code == 1) reply.writeString("id-1");
                // Replies 2 only when the request's first int is 1, otherwise 0.
                if (code == 2) reply.writeInt(data.readInt() == 1 ? 2 : 0);
                if (code == 6) reply.writeInt(1);
                return true;
            }
        });
    }

    @Test
    public void answersComeBackAndRemoteExceptionIsThrown() throws Exception {
        AdvertisingIdServiceProxy p = proxy(false);
        assertEquals("id-1", p.getAdvertisingId());
        assertTrue(p.isLimitAdTrackingEnabled());
        assertTrue(p.isAdTrackingRestricted());
        p = proxy(true);
        // The exception written into the reply must come back out of the proxy call as the same
        // type.
        assertThrows(SecurityException.class, p::isAdTrackingRestricted);
    }
}
