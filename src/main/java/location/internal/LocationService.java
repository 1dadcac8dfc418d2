/*
 * Binder interface to the remote location service. It covers last-location queries, geofence add
 * and remove, location settings checks, mock mode and mock locations, activity-transition updates,
 * and generic zzbe request objects. Geofence, settings and activity-transition outcomes come back
 * through the callback objects passed in. Last location and availability are returned directly.
 */
package location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationSettingsRequest;

import api.result.ResultCallback;

public interface LocationService extends IInterface {
    @Deprecated
    Location getLastLocation() throws RemoteException;
    Location getLastLocationForProvider(String provider) throws RemoteException;
    void addGeofences(GeofencingRequest request, PendingIntent pendingIntent, GeofencerCallback callback) throws RemoteException;
    void checkLocationSettings(LocationSettingsRequest request, SettingsCallback callback, String packageName) throws RemoteException;
    void removeGeofencesByIds(String[] geofenceRequestIds, GeofencerCallback callback, String packageName) throws RemoteException;
    /**
     * Two different zzbe types appear here: this one is from the location package, while
     * removeGeofenceRequest takes the one from internal.location.
     */
    void removeGeofencesByRequest(com.google.android.gms.location.zzbe request, GeofencerCallback callback) throws RemoteException;
    void setBackgroundLocation(zzl backgroundLocation) throws RemoteException;
    void setFusedLocationCallback(FusedLocationCallback callback) throws RemoteException;
    void setMockLocation(Location location) throws RemoteException;
    void setMockMode(boolean mocking) throws RemoteException;
    void removeUpdates(PendingIntent pendingIntent) throws RemoteException;
    void removeGeofencesByIntent(PendingIntent pendingIntent, GeofencerCallback callback, String packageName) throws RemoteException;
    void removeGeofenceRequest(zzbe request) throws RemoteException;
    void removeActivityTransitionUpdates(PendingIntent pendingIntent, ResultCallback callback) throws RemoteException;
    /**
     * LocationServiceProxy names these parameters timeoutMillis and exact.
     */
    void requestUpdatesTimed(long intervalMillis, boolean minDisplayOk, PendingIntent pendingIntent) throws RemoteException;
    void requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent, ResultCallback callback) throws RemoteException;
    LocationAvailability getLocationAvailability(String packageName) throws RemoteException;
}
