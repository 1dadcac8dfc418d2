/*
 * Completes an install request: onInstallResponse forwards the status, the ModuleInstallResponse
 * and the stored task source to ToastMessage.trySetResultOrApiException, while other callbacks
 * keep the stub's throwing defaults.
 */
package moduleinstall;

import api.ToastMessage;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import tasks.TaskCompletionSource;

public final class InstallTaskCallback
        extends ModuleInstallCallbacksStub {

    public final TaskCompletionSource taskSource;

    public InstallTaskCallback(TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onInstallResponse(
            Status status, ModuleInstallResponse response) {
        ToastMessage.trySetResultOrApiException(status, response, this.taskSource);
    }
}
