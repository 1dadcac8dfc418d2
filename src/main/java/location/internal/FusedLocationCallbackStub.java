/*
 * Receiving side of the FusedLocationCallback binder interface. onTransact maps code 2 to onFlush,
 * and code 1 to onStatusResult after unparcelling the zzac argument with its CREATOR. Subclasses
 * supply both handlers.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzac;

public abstract class FusedLocationCallbackStub extends AccountDetailsData implements FusedLocationCallback {

  public FusedLocationCallbackStub() {
    super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }

  @Override
  public final boolean onTransact(Parcel parcel, int i) {
    try {
      switch (i) {
        case 2:
          onFlush();
          return true;
        case 1:
          onStatusResult(ParcelHelper.readParcelable(parcel, zzac.CREATOR));
          return true;
        default:
          // Unknown codes return false, so the caller can treat the transaction as unhandled.
          return false;
      }
    } catch (Throwable thrown) {
      // Exceptions thrown by a handler, RemoteException included, are rethrown unchanged rather
      // than wrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public abstract void onFlush() throws RemoteException;

  @Override
  public abstract void onStatusResult(zzac status) throws RemoteException;

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
