/*
 * Sends a stored GeofencingRequest and PendingIntent to the x_2 service: accept casts its two
 * arguments, wraps the k_2 in a GeofencingClient.ResultCallback, and passes request, intent and
 * callback to zza.
 */
package location.client;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.location.GeofencingRequest;

import R4.v_2;

import location.internal.x_2;

import t5.k_2;

public final class AddGeofencesOp implements v_2 {
    public final GeofencingRequest request;
    public final PendingIntent pendingIntent;

    public AddGeofencesOp(GeofencingRequest request, PendingIntent pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        x_2 registerErrorConsumer = (x_2) service;
        k_2 geofenceTaskSource = (k_2) taskSource;
        // accept never completes the k_2 itself; the k_2 is reachable only through the callback
        // given to zza.
        GeofencingClient.ResultCallback resultCallback = new GeofencingClient.ResultCallback(geofenceTaskSource);
        registerErrorConsumer.zza(request, pendingIntent, resultCallback);
    }

}
