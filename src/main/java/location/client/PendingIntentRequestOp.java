/*
 * Passes the stored PendingIntent to zza on the x_2 service together with a
 * LocationClient.PendingIntentResultCallback that wraps the k_2.
 */
package location.client;

import android.app.PendingIntent;
import android.os.RemoteException;

import R4.v_2;

import location.internal.x_2;

import t5.k_2;

public final class PendingIntentRequestOp implements v_2 {
    public final PendingIntent pendingIntent;

    public PendingIntentRequestOp(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        x_2 registerErrorConsumer = (x_2) service;
        k_2 removeLocationUpdatesTaskSource = (k_2) taskSource;
        // The k_2 is completed only through this callback; accept sets no result itself.
        LocationClient.PendingIntentResultCallback resultCallback = new LocationClient.PendingIntentResultCallback(removeLocationUpdatesTaskSource);
        registerErrorConsumer.zza(pendingIntent, resultCallback);
    }
}
