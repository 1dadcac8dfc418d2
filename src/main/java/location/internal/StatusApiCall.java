/*
 * Base for calls whose result is a Status: createFailedResult returns the failure Status itself,
 * and AddGeofencesCall and RemoveGeofencesCall report through this base.
 */
package location.internal;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import location.client.ApiCallBase;

public abstract class StatusApiCall extends ApiCallBase {
  public StatusApiCall(GoogleApiClient client) {
    super(client);
  }

  @Override
  public Result createFailedResult(Status status) {
    return status;
  }
}
