/*
 * Binder interface that reports geofence operation outcomes: each method takes an integer status
 * code plus either the affected request IDs or the PendingIntent that was used.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface GeofencerCallback extends IInterface {

  void onAddGeofencesByIntentResult(int statusCode, PendingIntent intent) throws RemoteException;

  void onAddGeofencesResult(int statusCode, String[] geofenceRequestIds) throws RemoteException;

  void onRemoveGeofencesResult(int statusCode, String[] geofenceRequestIds) throws RemoteException;
}
