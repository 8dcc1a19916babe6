/*
 * Base for binder proxies: it holds the remote binder, returns it from asBinder, and runs one
 * transaction per call, handing the reply parcel back to the caller, who must read and then
 * recycle it.
 */
package advertising.ids;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
   public final IBinder remote;

   public RemoteServiceProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   /**
    * The data parcel is always recycled here, so callers must not touch it afterwards. If a
    * RuntimeException escapes, the reply is recycled as well before the exception is rethrown.
    * readException rethrows an exception that the remote side wrote into the reply.
    */
   public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         remote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }
      return reply;
   }
}
