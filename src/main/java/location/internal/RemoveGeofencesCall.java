/*
 * Wraps one geofence removal request as a call that returns a Status. doExecute passes the stored
 * request, and this call as the place the outcome is reported, to the connected client, which must
 * be a RegisterErrorConsumer.
 */
package location.internal;

import com.google.android.gms.location.zzbe;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.b_2;

public final class RemoveGeofencesCall extends StatusApiCall {
  public final zzbe removeRequest;

  public RemoveGeofencesCall(GoogleApiClient client, zzbe request) {
    super(client);
    removeRequest = request;
  }

  @Override
  public final void doExecute(b_2 client) {
    try {
      ((RegisterErrorConsumer) client).removeGeofencesByRequest(removeRequest, this);
    } catch (Throwable thrown) {
      // sneakyThrow never returns, so the remote call's checked exceptions leave doExecute
      // undeclared.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
