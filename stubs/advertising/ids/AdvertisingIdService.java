// Stand-in for the ads identifier library's service interface.
package advertising.ids;

import android.os.RemoteException;

public interface AdvertisingIdService {
    String getAdvertisingId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean isAdTrackingRestricted() throws RemoteException;
}
