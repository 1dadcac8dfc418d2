/*
 * Client side of the FusedLocationCallback binder interface. Each method writes its arguments into
 * a parcel and sends a one-way transaction, so the call returns without waiting for the remote
 * side.
 */
package location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzac;

public final class FusedLocationCallbackProxy extends BinderProxy implements FusedLocationCallback {

  public FusedLocationCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }

  @Override
  public final void onFlush() throws RemoteException {
    // Flush carries no payload; code 2 must match the case that FusedLocationCallbackStub
    // dispatches to onFlush.
    transactOneway(obtainParcel(), 2);
  }

  @Override
  public final void onStatusResult(zzac status) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelHelper.writeParcelable(parcel, status);
    transactOneway(parcel, 1);
  }
}
