/*
 * Base for API calls whose result type is Status: on failure, the given Status is itself returned
 * as the result, so no wrapper object is built.
 */
package location.internal;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import location.client.ApiCallBase;

public abstract class BaseStatusCall extends ApiCallBase {
  public BaseStatusCall(GoogleApiClient client) {
    super(client);
  }

  @Override
  public Result createFailedResult(Status status) {
    return status;
  }
}
