/*
 * Receiving side of the geofencer callback interface. onTransact always reads the status int first
 * and the payload second, routing code 1 to add results, 2 to remove results and 3 to
 * add-by-intent results. Subclasses implement the three handlers, and the codes and read order
 * must match what the sending side writes.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GeofencerCallbackStub extends AccountDetailsData implements GeofencerCallback {
    public GeofencerCallbackStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    public final boolean onTransact(Parcel parcel, int i) {
        try {
            switch (i) {
                case 1:
                    // createStringArray yields null when the sender wrote a null array, so
                    // handlers may receive a null ID list.
                    onAddGeofencesResult(parcel.readInt(), parcel.createStringArray());
                    return true;
                case 2:
                    onRemoveGeofencesResult(parcel.readInt(), parcel.createStringArray());
                    return true;
                case 3:
                    onAddGeofencesByIntentResult(parcel.readInt(), ParcelHelper.readParcelable(parcel, PendingIntent.CREATOR));
                    return true;
                default:
                    // Any other code is left unhandled, and the parcel is not read.
                    return false;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public abstract void onAddGeofencesByIntentResult(int statusCode, PendingIntent intent) throws RemoteException;

    @Override
    public abstract void onAddGeofencesResult(int statusCode, String[] geofenceRequestIds) throws RemoteException;

    @Override
    public abstract void onRemoveGeofencesResult(int statusCode, String[] geofenceRequestIds) throws RemoteException;

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
