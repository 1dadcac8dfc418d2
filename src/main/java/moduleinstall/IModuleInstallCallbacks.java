package moduleinstall;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

/**
 * Binder interface the service calls to answer a request. Each request kind is answered through
 * one of these methods, and the stub subclasses throw on the other three.
 */
public interface IModuleInstallCallbacks extends IInterface {

    /**
     * Delivers the status of the call.
     */
    void onStatus(Status status) throws RemoteException;

    /**
     * Delivers a {@link ModuleInstallIntentResponse} and status of the
     * request.
     */
    void onIntentResponse(Status status, ModuleInstallIntentResponse response) throws RemoteException;

    /**
     * Delivers a {@link ModuleInstallResponse} and the status of the request.
     */
    void onInstallResponse(Status status, ModuleInstallResponse response) throws RemoteException;

    /**
     * Delivers a {@link ModuleAvailabilityResponse} and the status of the
     * request.
     */
    void onAvailabilityResponse(Status status, ModuleAvailabilityResponse response)
            throws RemoteException;
}
