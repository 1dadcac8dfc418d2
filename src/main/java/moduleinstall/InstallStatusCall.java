/*
 * Sends the same installModule transaction as InstallModuleCall (code 2, no listener) but waits on
 * a plain status. The StatusTaskCallback it creates overrides only onStatus, so the task completes
 * from the status with a null response, and an onInstallResponse reply would throw
 * UnsupportedOperationException from the stub.
 */
package moduleinstall;

import api.ActivationHandler;

import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import tasks.TaskCompletionSource;
import client.ApiClient;

public final class InstallStatusCall
        implements ActivationHandler {

    public final ActionableFlags features;

    public final ApiFeatureRequest request;

    public InstallStatusCall(
            ActionableFlags features,
            ApiFeatureRequest request) {
        this.features = features;
        this.request = request;
    }

    @Override
    public final void accept(
            Object client, Object listener) throws RemoteException {
        ApiClient apiClient = (BlockingFlags) client;
        final TaskCompletionSource taskSource = (TaskCompletionSource) listener;

        StatusTaskCallback callback = new StatusTaskCallback(taskSource);
        ModuleInstallServiceProxy service = (ModuleInstallServiceProxy) apiClient.getService();
        service.installModule(callback, this.request, null);
    }
}
