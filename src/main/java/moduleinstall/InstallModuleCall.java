/*
 * Starts a module install for the stored request and completes a task from the install reply.
 * accept wraps the TaskCompletionSource in an InstallTaskCallback and calls installModule
 * (transaction code 2) with no listener, so only onInstallResponse completes the task, and any
 * other reply throws from the stub.
 */
package moduleinstall;

import api.ActivationHandler;

import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import tasks.TaskCompletionSource;
import client.ApiClient;

public final class InstallModuleCall
        implements ActivationHandler {

    public final ActionableFlags features;
    public final ApiFeatureRequest request;

    public InstallModuleCall(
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

        InstallTaskCallback callback = new InstallTaskCallback(taskSource);
        ModuleInstallServiceProxy service = (ModuleInstallServiceProxy) apiClient.getService();
        service.installModule(callback, this.request, null);
    }
}
