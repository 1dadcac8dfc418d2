/*
 * Completes a task from a status alone: onResult forwards the status, a null response and the
 * stored task source to ToastMessage.trySetResultOrApiException.
 */
package moduleinstall;

import api.ResultCallbackBase;
import api.ToastMessage;

import com.google.android.gms.common.api.Status;

import tasks.TaskCompletionSource;

public final class StatusResultCallback
        extends ResultCallbackBase {

    public final TaskCompletionSource taskSource;

    public StatusResultCallback(TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status) {
        ToastMessage.trySetResultOrApiException(status, null, this.taskSource);
    }
}
