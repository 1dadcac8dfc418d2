/*
 * Sends the stored request as an availability check over transaction code 4 and completes a task
 * from the status alone. Unlike CheckAvailabilityCall, the reply object is a StatusResultCallback,
 * whose onResult passes a null response, so only the status reaches the task source.
 */
package moduleinstall;

import api.ActivationHandler;

import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import tasks.TaskCompletionSource;
import client.ApiClient;

public final class CheckAvailabilityListenerCall
        implements ActivationHandler {

    public final ActionableFlags features;
    public final ApiFeatureRequest request;

    public CheckAvailabilityListenerCall(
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

        // StatusResultCallback is accepted where checkModuleAvailabilityWithListener expects a
        // DataImportListToken.
        StatusResultCallback callback = new StatusResultCallback(taskSource);
        ModuleInstallServiceProxy service = (ModuleInstallServiceProxy) apiClient.getService();
        service.checkModuleAvailabilityWithListener(callback, this.request);
    }
}
