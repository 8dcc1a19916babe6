/*
 * Wraps a binder to a remote advertising-identifier service and turns each interface method into
 * one synchronous transaction through transactForReply. Every request starts with the interface
 * token so the receiving stub can check which interface it is called on. Each method reads a
 * single value from the reply and recycles the reply itself.
 */
package advertising.ids;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IAdvertisingIdService Proxy
 */
public final class AdvertisingIdServiceProxy extends RemoteServiceProxy implements AdvertisingIdService {
   /**
    * Interface descriptor written at the head of every request parcel.
    */
   private static final String INTERFACE_TOKEN = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

   public AdvertisingIdServiceProxy(IBinder remote) {
      super(remote);
   }

   @Override
   public final String getAdvertisingId() throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(INTERFACE_TOKEN);
      // Transaction code 1 carries no arguments and the reply holds the identifier as a string.
      Parcel reply = transactForReply(data, 1);
      String id = reply.readString();
      reply.recycle();
      return id;
   }

   @Override
   public final boolean isLimitAdTrackingEnabled() throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(INTERFACE_TOKEN);
      // Code 2 sends one extra int argument, fixed at 1, after the token.
      data.writeInt(1);
      Parcel reply = transactForReply(data, 2);
      // Any nonzero int in the reply counts as true, so 1 or -1 both give true.
      boolean limitAdTracking = reply.readInt() != 0;
      reply.recycle();
      return limitAdTracking;
   }

   @Override
   public final boolean isAdTrackingRestricted() throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(INTERFACE_TOKEN);
      // Code 6 carries no arguments.
      Parcel reply = transactForReply(data, 6);
      boolean adTrackingRestricted = reply.readInt() != 0;
      reply.recycle();
      return adTrackingRestricted;
   }

}
