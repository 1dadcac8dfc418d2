/*
 * Turns a status result from the location service into the outcome of a task result source. A null
 * status fails the task with a new status carrying code 8 and a message. Code 0 sets the result to
 * true, and any other code fails the task with an exception built from that status by
 * ApiExceptionFactory. cancel does nothing.
 */
package app.location.ops;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzac;

import apierrors.ApiExceptionFactory;
import locationservice.StatusCallbackStub;
import taskresults.TaskResultSource;

public final class LocationStatusCallback extends StatusCallbackStub {
    public final TaskResultSource completionSource;

    public LocationStatusCallback(TaskResultSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void onStatusResult(zzac statusResult) throws RemoteException {
        Status status = statusResult.getStatus();
        TaskResultSource src = this.completionSource;
        if (status == null) {
            src.trySetException(new ApiException(new Status(8, "Got null status from location service")));
            return;
        }
        // Status code 0 means success
        if (status.getStatusCode() == 0) {
            Boolean bool = Boolean.TRUE;
            src.setResult(bool);
            return;
        }
        src.trySetException(ApiExceptionFactory.fromStatus(status));
    }
}
