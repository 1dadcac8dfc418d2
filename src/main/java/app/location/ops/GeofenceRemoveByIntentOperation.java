/*
 * Removes the geofences tied to a stored pending intent. accept casts its arguments to the
 * location service client and the task result source, wraps the source in a status callback, and
 * calls removeGeofencesByIntent, so the source receives the result.
 */
package app.location.ops;

import android.app.PendingIntent;
import android.os.RemoteException;

import apicalls.ServiceCall;
import locationservice.LocationServiceClient;
import taskresults.TaskResultSource;

public final class GeofenceRemoveByIntentOperation implements ServiceCall {
    public final PendingIntent pendingIntent;

    public GeofenceRemoveByIntentOperation(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object t, Object u) throws RemoteException {
        LocationServiceClient service = (LocationServiceClient) t;
        TaskResultSource src = (TaskResultSource) u;
        CreateRegionCallback.StatusResultCallback statusResultCallback = new CreateRegionCallback.StatusResultCallback(src);
        service.removeGeofencesByIntent(this.pendingIntent, statusResultCallback);
    }
}
