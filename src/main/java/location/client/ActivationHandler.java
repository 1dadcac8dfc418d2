/*
 * Calls zzb on an x_2 service with the stored n_2 listener key while the inherited active flag is
 * set, and reports the outcome through a BooleanStatusCallback that wraps the k_2.
 */
package location.client;

import android.os.RemoteException;

import R4.n_2;

import location.internal.x_2;

import t5.k_2;

public final class ActivationHandler extends ListenerOperation {
    public final LocationClient client;
    public final n_2 listenerKey;

    public ActivationHandler(LocationClient client, n_2 registerListenerKey) {
        this.client = client;
        this.listenerKey = registerListenerKey;
        // active starts true, so accept makes the zzb call unless the flag is cleared first.
        super.active = true;
    }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        x_2 registerErrorConsumer = (x_2) service;
        k_2 removeLocationUpdatesTaskSource = (k_2) taskSource;
        if (super.active) {
            BooleanStatusCallback booleanStatusListener = new BooleanStatusCallback(removeLocationUpdatesTaskSource);
            try {
                registerErrorConsumer.zzb(listenerKey.getListenerKey(), booleanStatusListener);
            } catch (RuntimeException e) {
                removeLocationUpdatesTaskSource.trySetException(e);
            }
        }
    }

}
