/*
 * Turns the Status of a zzac response into a Boolean outcome on a k_2; a_ does nothing.
 */
package location.client;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzac;

import location.internal.h_2;

import t5.k_2;

public final class BooleanStatusCallback extends h_2 {
    public final k_2 taskSource;

    public BooleanStatusCallback(k_2 taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void a_() {
    }

    @Override
    public final void zza(zzac response) throws RemoteException {
        Status statusFromResult = response.getStatus();
        // Three cases: a null Status fails with an ApiException of code 8, code 0 sets TRUE via
        // setResult, and any other code, e.g. 7, fails with T4.b_2.fromStatus of that status.
        if (statusFromResult == null) {
            ApiException apiException = new ApiException(new Status(8, "Got null status from location service"));
            this.taskSource.trySetException(apiException);
        } else if (statusFromResult.getStatusCode() == 0) {
            this.taskSource.setResult(Boolean.TRUE);
        } else {
            this.taskSource.trySetException(T4.b_2.fromStatus(statusFromResult));
        }
    }

}
