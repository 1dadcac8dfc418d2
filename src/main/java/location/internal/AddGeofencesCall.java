/*
 * Wraps one add-geofences request as a call that returns a Status. The constructor stores the
 * request and the PendingIntent. doExecute later passes both to the connected client, with this
 * call as the place the outcome is reported.
 */
package location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.location.GeofencingRequest;

public final class AddGeofencesCall extends StatusApiCall {
  public final GeofencingRequest geofencingRequest;
  public final PendingIntent pendingIntent;

  public AddGeofencesCall(GoogleApiClient client, GeofencingRequest req, PendingIntent pi) {
    super(client);
    geofencingRequest = req;
    pendingIntent = pi;
  }

  @Override
  public final void doExecute(b_2 client) {
    try {
      ((RegisterErrorConsumer) client).addGeofences(geofencingRequest, pendingIntent, this);
    } catch (Throwable thrown) {
      // The throw is only there for the compiler, since sneakyThrow never returns. Checked
      // exceptions from the remote call therefore leave doExecute undeclared, and the cast fails
      // with ClassCastException if the client is not a RegisterErrorConsumer.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
