/*
 * Receiving side of SettingsCallback: onTransact accepts only code 1, unparcels a
 * LocationSettingsResult with its CREATOR, and passes it to the subclass handler.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class SettingsCallbackStub extends AccountDetailsData implements SettingsCallback {
  public SettingsCallbackStub() {
    super("com.google.android.gms.location.internal.ISettingsCallbacks");
  }

  @Override
  public final boolean onTransact(Parcel parcel, int i) {
    try {
      // Any other code returns false, and the parcel is left unread.
      if (i != 1)
        return false;
      onLocationSettingsResult(ParcelHelper.readParcelable(parcel, LocationSettingsResult.CREATOR));
      return true;
    } catch (Throwable thrown) {
      // Handler exceptions, RemoteException included, are rethrown as they are rather than
      // wrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public abstract void onLocationSettingsResult(LocationSettingsResult locationsettingsresult) throws RemoteException;

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
