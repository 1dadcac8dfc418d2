/*
 * Links a bound TorteTixService to its client: on connect it stores the service, marks the client
 * bound and no longer binding, pushes reading state queued while binding, and starts collecting
 * the service's state; on disconnect it calls the client's disconnect.
 */
package com.norvezo.reader.tortetix.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class TorteTixServiceConnection implements ServiceConnection {
    public final TorteTixServiceClient client;

    public TorteTixServiceConnection(TorteTixServiceClient client) {
        super();

        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        TorteTixService.LocalBinder binder = null;
        // Any other binder type, or a LocalBinder whose getService returns null, leaves the client
        // untouched and not marked bound.
        if (service instanceof TorteTixService.LocalBinder)
            binder = (TorteTixService.LocalBinder) service;
        if (binder != null) {
            TorteTixService boundService = binder.getService();
            if (boundService != null) {
                client.service = boundService;
                client.isBound = true;
                client.isBinding = false;
                // Queued reading state reaches the service before state collection starts; the
                // flag is then cleared either way.
                if (client.hasPendingReadingState)
                    TorteTixServiceClient._access$applyPendingReadingStateToService(client);
                client.hasPendingReadingState = false;
                TorteTixServiceClient._access$collectState(client);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        client.disconnect();
    }
}
