/*
 * Completes a task from a status alone: onStatus forwards it, a null response and the stored task
 * source to ToastMessage.trySetResultOrApiException.
 */
package moduleinstall;

import api.ToastMessage;

import com.google.android.gms.common.api.Status;

import tasks.TaskCompletionSource;

public final class StatusTaskCallback
        extends ModuleInstallCallbacksStub {

    public final TaskCompletionSource taskSource;

    public StatusTaskCallback(TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onStatus(Status status) {
        ToastMessage.trySetResultOrApiException(status, null, this.taskSource);
    }
}
