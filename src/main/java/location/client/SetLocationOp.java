/*
 * Passes the stored Location to zza on the x_2 service, then sets a null result on the k_2, so the
 * k_2 completes as soon as zza returns without throwing.
 */
package location.client;

import android.location.Location;
import android.os.RemoteException;

import R4.v_2;

import location.internal.x_2;

import t5.k_2;

public final class SetLocationOp implements v_2 {
    public final Location location;

    public SetLocationOp(Location location) {
        this.location = location;
    }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        x_2 registerErrorConsumer = (x_2) service;
        k_2 setMockLocationTaskSource = (k_2) taskSource;
        registerErrorConsumer.zza(location);
        setMockLocationTaskSource.setResult(null);
    }
}
