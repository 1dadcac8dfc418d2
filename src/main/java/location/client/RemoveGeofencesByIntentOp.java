/*
 * Works like the id-based removal but is keyed by a PendingIntent: it calls zzb, not zza, on the
 * x_2 service, with a GeofencingClient.ResultCallback that wraps the k_2.
 */
package location.client;

import android.app.PendingIntent;
import android.os.RemoteException;

import R4.v_2;

import location.internal.x_2;

import t5.k_2;

public final class RemoveGeofencesByIntentOp implements v_2 {
    public final PendingIntent pendingIntent;

    public RemoveGeofencesByIntentOp(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        x_2 registerErrorConsumer = (x_2) service;
        k_2 removeGeofencesTaskSource = (k_2) taskSource;
        GeofencingClient.ResultCallback resultCallback = new GeofencingClient.ResultCallback(removeGeofencesTaskSource);
        // The k_2 is reachable only through this callback; accept sets no result.
        registerErrorConsumer.zzb(pendingIntent, resultCallback);
    }

}
