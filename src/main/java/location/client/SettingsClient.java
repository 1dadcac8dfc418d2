/*
 * checkLocationSettings wraps the request in a CheckSettingsOp, builds it via B_2.builder, and
 * runs it through the inherited doRead, returning a t5.j_2. SettingsResultCallback maps the
 * resulting LocationSettingsResult onto a k_2 as either a response or an exception.
 */
package location.client;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import R4.B_2;
import R4.e;

import t5.k_2;

public class SettingsClient extends com.google.android.gms.common.api.j_2 {
    /**
     * Both constructors pass LocationApi.API, null and DEFAULT_SETTINGS; they differ only in
     * taking a Context or an Activity.
     */
    public SettingsClient(Context context) {
        super(context, LocationApi.API, null, com.google.android.gms.common.api.i_2.DEFAULT_SETTINGS);
    }

    public SettingsClient(Activity activity) {
        super(activity, LocationApi.API, null, com.google.android.gms.common.api.i_2.DEFAULT_SETTINGS);
    }

    public t5.j_2 checkLocationSettings(LocationSettingsRequest request) {
        return doRead(B_2.builder().run(new CheckSettingsOp(request)).build());
    }


    public static final class SettingsResultCallback implements e {
        public final k_2 taskSource;

        public SettingsResultCallback(k_2 taskSource) {
            this.taskSource = taskSource;
        }

        @Override
        public final void setFailedResult(Status status) {
            this.taskSource.setException(new ApiException(status));
        }

        @Override
        public final void setResult(Object result) {
            LocationSettingsResult locationSettingsResult = (LocationSettingsResult) result;
            Status status = locationSettingsResult.getStatus();
            // Order matters: success is tested first, so a successful status yields a
            // LocationSettingsResponse even if it also has a resolution. Otherwise a resolvable
            // status becomes a ResolvableApiException and any other becomes a plain ApiException.
            if (status.isSuccess()) {
                this.taskSource.setResult(new LocationSettingsResponse(locationSettingsResult));
            } else if (status.hasResolution()) {
                this.taskSource.setException(new ResolvableApiException(status));
            } else {
                this.taskSource.setException(new ApiException(status));
            }
        }
    }

}
