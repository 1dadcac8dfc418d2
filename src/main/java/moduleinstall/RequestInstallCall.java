/*
 * Asks the service for an install request on the stored request through requestModuleInstall
 * (transaction code 3) and ties the reply to a task. accept wraps the TaskCompletionSource in an
 * IntentTaskCallback, so the task completes only through onIntentResponse; any other reply hits
 * the stub's throwing defaults.
 */
package moduleinstall;

import api.ActivationHandler;

import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import tasks.TaskCompletionSource;
import client.ApiClient;

public final class RequestInstallCall
        implements ActivationHandler {

    public final ActionableFlags features;
    public final ApiFeatureRequest request;

    public RequestInstallCall(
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

        IntentTaskCallback callback = new IntentTaskCallback(taskSource);
        ModuleInstallServiceProxy service = (ModuleInstallServiceProxy) apiClient.getService();
        service.requestModuleInstall(callback, this.request);
    }
}
