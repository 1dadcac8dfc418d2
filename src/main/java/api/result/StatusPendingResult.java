/*
 * BasePendingResult whose createFailedResult returns the given Status itself as the result. Build
 * it from a k_2 client or, through the deprecated constructor, from a Looper.
 */
package api.result;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.u_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult {
    @Deprecated
    public StatusPendingResult(Looper looper) {
        super(looper);
    }

    @Override
    public final u_2 createFailedResult(Status status) {
        return status;
    }

    public StatusPendingResult(k_2 client) {
        super(client);
    }
}
