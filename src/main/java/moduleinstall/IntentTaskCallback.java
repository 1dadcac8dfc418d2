/*
 * Completes the reply to requestModuleInstall: onIntentResponse forwards the status, the
 * ModuleInstallIntentResponse and the stored task source to
 * ToastMessage.trySetResultOrApiException, while other callbacks keep the stub's throwing
 * defaults.
 */
package moduleinstall;

import api.ToastMessage;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

import tasks.TaskCompletionSource;

public final class IntentTaskCallback
        extends ModuleInstallCallbacksStub {

    public final TaskCompletionSource taskSource;

    public IntentTaskCallback(TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onIntentResponse(
            Status status, ModuleInstallIntentResponse response) {
        ToastMessage.trySetResultOrApiException(status, response, this.taskSource);
    }
}
