/*
 * Binder interface for fused-provider callbacks with two events, a flush and a status result, each
 * of which may raise RemoteException.
 */
package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzac;

public interface FusedLocationCallback extends IInterface {

  void onFlush() throws RemoteException;

  void onStatusResult(zzac status) throws RemoteException;
}
