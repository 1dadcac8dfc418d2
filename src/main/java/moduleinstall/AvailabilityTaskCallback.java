/*
 * Completes an availability check: onAvailabilityResponse forwards the status, the response and
 * the stored task source to ToastMessage.trySetResultOrApiException, while every other callback
 * keeps the stub's throwing default.
 */
package moduleinstall;

import api.ToastMessage;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

import tasks.TaskCompletionSource;

public final class AvailabilityTaskCallback
        extends ModuleInstallCallbacksStub {

    public final TaskCompletionSource taskSource;

    public AvailabilityTaskCallback(TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onAvailabilityResponse(
            Status status, ModuleAvailabilityResponse response) {
        ToastMessage.trySetResultOrApiException(status, response, this.taskSource);
    }
}
