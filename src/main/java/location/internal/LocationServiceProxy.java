/*
 * Client side of the LocationService binder interface. Each method obtains a parcel, writes its
 * arguments in a fixed order and sends it under a method-specific transaction code. Methods that
 * return a value use transactForResult, read the reply through ParcelHelper and recycle the reply
 * parcel; the others use transact. Argument order and codes must match the receiving side, because
 * parcels are read back positionally.
 */
package location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.zzbe;

import api.result.ResultCallback;

public final class LocationServiceProxy extends BinderProxy implements LocationService {

    @Override
    public final void addGeofences(GeofencingRequest request, PendingIntent pendingIntent, GeofencerCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        ParcelHelper.writeParcelable(parcel, callback);
        // Sent as code 57 with the request, intent and callback in that order; the outcome arrives
        // later through the GeofencerCallback.
        transact(parcel, 57);
    }

    @Override
    public final void removeGeofencesByIntent(PendingIntent pendingIntent, GeofencerCallback callback, String packageName) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        ParcelHelper.writeParcelable(parcel, callback);
        // Package name is written last, as a plain string, after the intent and the callback.
        parcel.writeString(packageName);
        transact(parcel, 2);
    }

    @Override
    public final void removeGeofencesByIds(String[] geofenceRequestIds, GeofencerCallback callback, String packageName) throws RemoteException {
        Parcel parcel = obtainParcel();
        // writeStringArray stores a null array as length -1, which createStringArray reads back as
        // null.
        parcel.writeStringArray(geofenceRequestIds);
        ParcelHelper.writeParcelable(parcel, callback);
        parcel.writeString(packageName);
        transact(parcel, 3);
    }

    @Override
    public final void removeGeofencesByRequest(zzbe request, GeofencerCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeParcelable(parcel, callback);
        transact(parcel, 74);
    }

    @Override
    public final void requestUpdatesTimed(long timeoutMillis, boolean exact, PendingIntent pendingIntent) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The interval is written as a long, ahead of the boolean and the intent.
        parcel.writeLong(timeoutMillis);
        ParcelHelper.writeBoolean(parcel, true);
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        transact(parcel, 5);
    }

    @Override
    public final void requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        ParcelHelper.writeParcelable(parcel, callback);
        // Activity-transition requests send the request, intent and callback under code 72;
        // removal under code 73 omits the request.
        transact(parcel, 72);
    }

    @Override
    public final void removeActivityTransitionUpdates(PendingIntent pendingIntent, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        ParcelHelper.writeParcelable(parcel, callback);
        transact(parcel, 73);
    }

    @Override
    public final void removeUpdates(PendingIntent pendingIntent) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        transact(parcel, 6);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        // No arguments are written; the empty request parcel goes straight to transactForResult
        // under code 7.
        Parcel parcel = transactForResult(obtainParcel(), 7);
        Location location = ParcelHelper.readParcelable(parcel, Location.CREATOR);
        // The reply is recycled once the Location has been read, so it must not be touched
        // afterwards.
        parcel.recycle();
        return location;
    }

    @Override
    public final Location getLastLocationForProvider(String provider) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(provider);
        // The provider name is the only argument; the reply is read and recycled as in
        // getLastLocation.
        Parcel parcel1 = transactForResult(parcel, 80);
        Location location = ParcelHelper.readParcelable(parcel1, Location.CREATOR);
        parcel1.recycle();
        return location;
    }

    @Override
    public final void removeGeofenceRequest(com.google.android.gms.internal.location.zzbe request) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        // LocationClient sends every zzbe it builds, with operation code 1 or 2, through this
        // method under code 59.
        transact(parcel, 59);
    }

    @Override
    public final void setMockMode(boolean z) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBoolean(parcel, z);
        transact(parcel, 12);
    }

    @Override
    public final void setMockLocation(Location location) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, location);
        transact(parcel, 13);
    }

    @Override
    public final void setFusedLocationCallback(FusedLocationCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, callback);
        // Registers the callback's encoding with the service under code 67.
        transact(parcel, 67);
    }

    @Override
    public final void checkLocationSettings(LocationSettingsRequest settingsRequest, SettingsCallback callback, String packageName) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, settingsRequest);
        ParcelHelper.writeParcelable(parcel, callback);
        // Package name follows the request and the callback, as in the geofence removal calls.
        parcel.writeString(packageName);
        transact(parcel, 63);
    }

    @Override
    public final void setBackgroundLocation(zzl backgroundLocation) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, backgroundLocation);
        transact(parcel, 75);
    }

    @Override
    public final LocationAvailability getLocationAvailability(String packageName) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(packageName);
        // The reply holds a LocationAvailability, read with its CREATOR; the reply is recycled
        // before returning.
        Parcel parcel1 = transactForResult(parcel, 34);
        LocationAvailability availability = ParcelHelper.readParcelable(parcel1, LocationAvailability.CREATOR);
        parcel1.recycle();
        return availability;
    }

    /**
     * The descriptor string is supplied by the caller and passed to BinderProxy unchanged.
     */
    public LocationServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
