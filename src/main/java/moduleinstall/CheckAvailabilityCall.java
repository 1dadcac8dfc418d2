/*
 * Sends an availability check for the stored request and ties the reply to a task. accept wraps
 * the TaskCompletionSource in an AvailabilityTaskCallback and passes it with the request to
 * checkModuleAvailability, which uses transaction code 1.
 */
package moduleinstall;

import api.ActivationHandler;

import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import tasks.TaskCompletionSource;
import client.ApiClient;

public final class CheckAvailabilityCall
        implements ActivationHandler {

    public final ActionableFlags features;
    public final ApiFeatureRequest request;

    public CheckAvailabilityCall(
            ActionableFlags features,
            ApiFeatureRequest request) {
        this.features = features;
        this.request = request;
    }

    @Override
    public final void accept(
            Object client, Object listener) throws RemoteException {
        // Either cast throws ClassCastException if accept is handed objects of other types.
        ApiClient apiClient = (BlockingFlags) client;
        final TaskCompletionSource taskSource = (TaskCompletionSource) listener;

        AvailabilityTaskCallback callback = new AvailabilityTaskCallback(taskSource);
        ModuleInstallServiceProxy service = (ModuleInstallServiceProxy) apiClient.getService();
        service.checkModuleAvailability(callback, this.request);
    }
}
