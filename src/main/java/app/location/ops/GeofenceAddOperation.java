/*
 * Packages a geofencing request with its pending intent so the geofences can be registered later.
 * When accept runs with a location service client and a task result source, it wraps the source in
 * a status callback and passes the request, the intent and the callback to addGeofences, so the
 * outcome reaches the task.
 */
package app.location.ops;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.location.GeofencingRequest;

import apicalls.ServiceCall;
import locationservice.LocationServiceClient;
import taskresults.TaskResultSource;

public final class GeofenceAddOperation implements ServiceCall {
    public final GeofencingRequest geofencingRequest;
    public final PendingIntent pendingIntent;

    public GeofenceAddOperation(GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        this.geofencingRequest = geofencingRequest;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object t, Object u) throws RemoteException {
        LocationServiceClient service = (LocationServiceClient) t;
        TaskResultSource src = (TaskResultSource) u;
        CreateRegionCallback.StatusResultCallback statusResultCallback = new CreateRegionCallback.StatusResultCallback(src);
        service.addGeofences(this.geofencingRequest, this.pendingIntent, statusResultCallback);
    }
}
