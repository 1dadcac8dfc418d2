/*
 * Entry points for adding and removing geofences. Each method turns its arguments into a request
 * object, wraps it in an AddGeofencesCall or RemoveGeofencesCall, and returns the PendingResult
 * from client.execute. The list-based add builds a GeofencingRequest and delegates to the
 * request-based add.
 */
package location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.zzbe;

import java.util.List;

import location.client.Geofence;
import location.client.GeofencingClient;

public final class GeofencingClientImpl implements GeofencingClient {

  @Deprecated
  @Override
  public final PendingResult addGeofences(GoogleApiClient client, List<Geofence> geofences, PendingIntent intent) {
    GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
    builder.addGeofences(geofences);
    // Callers of the list form always get an initial trigger of 5, since it is set explicitly on
    // the builder before build.
    builder.setInitialTrigger(5);
    return addGeofences(client, builder.build(), intent);
  }

  @Override
  public final PendingResult removeGeofences(GoogleApiClient client, PendingIntent intent) {
    // Removal by intent and removal by IDs differ only in which zzbe.zza overload builds the
    // request; both end in a RemoveGeofencesCall.
    zzbe geofencerRequest = com.google.android.gms.location.zzbe.zza(intent);
    return client.execute(new RemoveGeofencesCall(client, geofencerRequest));
  }

  @Override
  public final PendingResult removeGeofences(GoogleApiClient client,
      List<String> requestIds) {
    zzbe geofencerRequest = com.google.android.gms.location.zzbe.zza(requestIds);
    return client.execute(new RemoveGeofencesCall(client, geofencerRequest));
  }

  @Override
  public final PendingResult addGeofences(GoogleApiClient client, GeofencingRequest request,
      PendingIntent pendingIntent) {
    return client.execute(new AddGeofencesCall(client, request, pendingIntent));
  }
}
