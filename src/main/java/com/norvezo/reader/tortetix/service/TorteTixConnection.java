/*
 * Android ServiceConnection that hands a bound TorteTixService to its client. On connect it checks
 * the binder type and the service, stores the service, completes any pending deferred, clears it
 * and starts state collection. The other callbacks only reset the client.
 */
package com.norvezo.reader.tortetix.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Binds a client to TorteTixService. Every failure callback calls resetConnection, each
 * with an exception naming the cause.
 */
public final class TorteTixConnection implements ServiceConnection {
    public final TorteTixServiceClient client;

    public TorteTixConnection(TorteTixServiceClient torteTixServiceClient) {
        this.client = torteTixServiceClient;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Any binder that is not a LocalBinder becomes null here and is rejected as invalid.
        TorteTixService.LocalBinder localBinder = iBinder instanceof TorteTixService.LocalBinder ? (TorteTixService.LocalBinder) iBinder : null;
        TorteTixServiceClient torteTixServiceClient = this.client;
        if (localBinder == null) {
            torteTixServiceClient.resetConnection(new TorteTixInvalidBinderException());
            return;
        }
        TorteTixService service = localBinder.getService();
        if (service == null) {
            torteTixServiceClient.resetConnection(new TorteTixInvalidBinderException());
            return;
        }
        // The service is stored before the deferred completes, so code resumed by the deferred
        // already finds it on the client.
        torteTixServiceClient.setService$app(service);
        CompletableDeferred completableDeferred = torteTixServiceClient.getServiceDeferred$app();
        // A null deferred is skipped, but the service is still stored and collection still starts.
        if (completableDeferred != null) {
            completableDeferred.complete(service);
        }
        // The deferred is cleared so a later connect does not reuse the one already completed.
        torteTixServiceClient.setServiceDeferred$app(null);
        // Collection starts only after the service is stored and any waiter has been released.
        torteTixServiceClient.collectState$app();
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName componentName) {
        // Disconnection and binding death both use this same exception type, so the client cannot
        // tell them apart by type.
        TorteTixServiceDisconnectedException e = new TorteTixServiceDisconnectedException();
        this.client.resetConnection(e);
    }

    @Override // android.content.ServiceConnection
    public void onBindingDied(ComponentName componentName) {
        TorteTixServiceDisconnectedException e = new TorteTixServiceDisconnectedException();
        this.client.resetConnection(e);
    }

    @Override // android.content.ServiceConnection
    public void onNullBinding(ComponentName componentName) {
        // A null binding is reported with the same exception as a binder of the wrong type.
        TorteTixInvalidBinderException e = new TorteTixInvalidBinderException();
        this.client.resetConnection(e);
    }
}
