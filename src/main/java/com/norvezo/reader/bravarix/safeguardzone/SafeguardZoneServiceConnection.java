/*
 * Carries the client through the ServiceConnection lifecycle. On connect it checks the binder type
 * and the client's bind count, then stores the service, starts collecting arrivals and starts
 * monitoring, in that order. A lost connection clears the client's service, and a dead binding is
 * torn down and bound again while the client still holds bind requests.
 */
package com.norvezo.reader.bravarix.safeguardzone;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Connects the client to SafeguardZoneMonitorService and rebinds when the binding dies. */
public final class SafeguardZoneServiceConnection implements ServiceConnection {
    public final SafeguardZoneMonitorServiceClient client;

    public SafeguardZoneServiceConnection(SafeguardZoneMonitorServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        SafeguardZoneMonitorService sgzMonitorService;
        SafeguardZoneMonitorService.LocalBinder localBinder = service instanceof SafeguardZoneMonitorService.LocalBinder
                ? (SafeguardZoneMonitorService.LocalBinder) service
                : null;
        // A binder of any other type is ignored and nothing is stored.
        if (localBinder == null) return;

        // If the bind count dropped to zero while the connection was pending, the client
        // disconnects instead of using the service.
        if (client.getBindCount$app() == 0) {
            client.disconnect();
            return;
        }
        sgzMonitorService = localBinder.getService();

        if (sgzMonitorService == null) return;
        client.setService$app(sgzMonitorService);
        client.collectArrivals$app();
        sgzMonitorService.startMonitoring$app();

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.disconnectService$app();
    }

    @Override
    public void onBindingDied(ComponentName name) {
        client.disconnect();
        // Rebinds only while some bind is still outstanding; with a count of zero the client stays
        // disconnected.
        if (client.getBindCount$app() > 0) {
            client.ensureBound$app();
        }
    }
}
