/*
 * Holds a list of geofence ids. When accept runs with a location service client and a task result
 * source, it asks the service to remove those geofences by id. A status callback built around the
 * source reports the outcome.
 */
package app.location.ops;

import android.os.RemoteException;

import java.util.List;

import apicalls.ServiceCall;
import locationservice.LocationServiceClient;
import taskresults.TaskResultSource;

public final class GeofenceRemoveByIdsOperation implements ServiceCall {
    public final List geofenceIds;

    public GeofenceRemoveByIdsOperation(List geofenceIds) {
        this.geofenceIds = geofenceIds;
    }

    @Override
    public final void accept(Object t, Object u) throws RemoteException {
        LocationServiceClient service = (LocationServiceClient) t;
        TaskResultSource src = (TaskResultSource) u;
        CreateRegionCallback.StatusResultCallback statusResultCallback = new CreateRegionCallback.StatusResultCallback(src);
        service.removeGeofencesByIds(this.geofenceIds, statusResultCallback);
    }
}
