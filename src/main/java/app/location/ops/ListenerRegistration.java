/*
 * Unregisters a held listener from the location service when accept runs, and reports the outcome
 * through a LocationStatusCallback on the given task result source. The inherited enabled flag,
 * set to true by the constructor, gates the call. A runtime exception thrown by removeListener
 * fails the task rather than propagating out of accept.
 */
package app.location.ops;

import android.os.RemoteException;

import apicalls.RegisteredListener;
import locationservice.LocationServiceClient;
import taskresults.TaskResultSource;

public final class ListenerRegistration extends GetEncryptionKeyById {
    public final RegisteredListener listenerHolder;
    public final CameraBarcodeLauncher client;

    public ListenerRegistration(CameraBarcodeLauncher client, RegisteredListener listenerHolder) {
        this.client = client;
        this.listenerHolder = listenerHolder;
        this.enabled = true;
    }

    @Override
    public final void accept(Object t, Object u) throws RemoteException {
        LocationServiceClient service = (LocationServiceClient) t;
        TaskResultSource src = (TaskResultSource) u;
        if(this.enabled) {
            LocationStatusCallback statusCallback = new LocationStatusCallback(src);
            RegisteredListener listenerHolder = this.listenerHolder;
            try {
                service.removeListener(listenerHolder.getListenerKey(), statusCallback);
            } catch (RuntimeException e) {
                src.trySetException(e);
            }
        }
    }
}
