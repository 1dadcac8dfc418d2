/*
 * Sends the stored zzbc and n_2 key to the x_2 service: accept builds a ClientResultCallback from
 * the k_2 and a ResultForwarder over the stored client, request, callback and provider, then
 * passes all three to zza.
 */
package location.client;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbc;

import R4.n_2;
import R4.v_2;

import location.internal.x_2;

import t5.k_2;

public final class LocationUpdatesOp implements v_2 {
    public final LocationClient client;
    public final ActivationHandler request;
    public final LocationCallback callback;
    public final LocationProvider provider;
    public final zzbc service;
    public final n_2 listenerKey;

    public LocationUpdatesOp(LocationClient client, ActivationHandler request, LocationCallback locationListener, LocationProvider locationHintProvider, zzbc locationRequestInternal, n_2 registerListenerKey) {
        this.client = client;
        this.request = request;
        this.callback = locationListener;
        this.provider = locationHintProvider;
        this.service = locationRequestInternal;
        this.listenerKey = registerListenerKey;
    }

    @Override
    public final void accept(Object service, Object taskSource) throws RemoteException {
        x_2 registerErrorConsumer = (x_2) service;
        k_2 locationSettingsResponseTaskSource = (k_2) taskSource;
        LocationClient.ClientResultCallback resultCallback =
                new LocationClient.ClientResultCallback(
                    locationSettingsResponseTaskSource,
                    new ResultForwarder(client, request, callback, provider)
                );
        // The accept parameter named service shadows the zzbc field of the same name, which is why
        // the field is read through this.service.
        zzbc requestInternal = this.service;
        // client.clientSettings is applied to the zzbc before it goes to the service, so the
        // service receives the zzbc after that call.
        requestInternal.zza(client.clientSettings);
        registerErrorConsumer.zza(requestInternal, listenerKey, resultCallback);
    }

}
