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
        // Any other binder type is ignored, and no service is attached.
        SafeguardZoneMonitorService.LocalBinder localBinder = service instanceof SafeguardZoneMonitorService.LocalBinder
                ? (SafeguardZoneMonitorService.LocalBinder) service
                : null;
        if (localBinder == null) return;

        // No callers hold a reference any more, so the binding that just completed is released
        // straight away.
        if (client.refCount == 0) {
            client.unbind();
            return;
        }
        sgzMonitorService = localBinder.getService();

        if (sgzMonitorService == null) return;
        // The service is stored before collection and monitoring start, so arrivals always find a
        // bound service on the client.
        client.service = sgzMonitorService;
        SafeguardZoneMonitorServiceClient._access$collectArrivals(client);
        sgzMonitorService.startMonitoring$s_TemetraReader_16_7_0_20260928_3142800_optRelease();

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        SafeguardZoneMonitorServiceClient._access$disconnectService(client);
    }

    @Override
    public void onBindingDied(ComponentName name) {
        // A dead binding is released first; a new bind is made only while callers still hold a
        // reference.
        client.unbind();
        if (client.refCount > 0) {
            SafeguardZoneMonitorServiceClient._access$ensureBound(client);
        }
    }
}
