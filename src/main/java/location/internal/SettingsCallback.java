/*
 * Binder interface for the single callback that delivers a LocationSettingsResult back from a
 * settings check.
 */
package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public interface SettingsCallback extends IInterface {
    void onLocationSettingsResult(LocationSettingsResult result) throws RemoteException;
}
