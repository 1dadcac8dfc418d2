/*
 * Calls zza on the x_2 with the enabled flag, then sets a null result on the k_2; that step runs
 * only if zza does not throw.
 */
package location.client;

import android.os.RemoteException;

import R4.v_2;

import location.internal.x_2;

import t5.k_2;

public final class MockModeOp implements v_2 {
    public final boolean enabled;

    public MockModeOp(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        ((x_2) service).zza(enabled);
        ((k_2) taskSource).setResult(null);
    }
}
