/*
 * Passes a list of geofence ids to zza on the x_2 service with a GeofencingClient.ResultCallback
 * that wraps the k_2; accept does not complete the k_2 itself.
 */
package location.client;

import android.os.RemoteException;

import java.util.List;

import R4.v_2;

import location.internal.x_2;

import t5.k_2;

public final class RemoveGeofencesByIdsOp implements v_2 {
    /**
     * The list is stored as passed, not copied, so changes the caller makes before accept runs are
     * seen.
     */
    public final List geofenceIds;

    public RemoveGeofencesByIdsOp(List geofenceIds) {
        this.geofenceIds = geofenceIds;
    }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        x_2 registerErrorConsumer = (x_2) service;
        k_2 removeGeofencesTaskSource = (k_2) taskSource;
        GeofencingClient.ResultCallback resultCallback = new GeofencingClient.ResultCallback(removeGeofencesTaskSource);
        registerErrorConsumer.zza(geofenceIds, resultCallback);
    }

}
