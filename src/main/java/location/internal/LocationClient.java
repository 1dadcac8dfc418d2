/*
 * Client-side bookkeeping for location requests against a connected location service. Each method
 * that talks to the service, except removeAllListeners, first calls checkConnected, then fetches
 * the service and sends a parcelled request. Registrations are kept in two maps keyed by
 * ListenerKey, so a repeated registration reuses the same adapter binder and a later removal can
 * find it. The mockMode flag records the last mode the service accepted, so restoreMockMode knows
 * whether to turn it off.
 */
package location.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import java.util.Collection;
import java.util.HashMap;

import api.result.ListenerHolder;
import api.result.ListenerKey;
import common.Preconditions;

public final class LocationClient {
  public final Context context;
  /**
   * Read only by restoreMockMode; written by setMockMode.
   */
  public boolean mockMode = false;
  /**
   * Maps ListenerKey to LocationListenerHolder; every access synchronizes on this map.
   */
  public final HashMap listenerHolders = new HashMap();
  public final HashMap legacyListeners = new HashMap();
  /**
   * Maps ListenerKey to LocationCallbackHolder, guarded by synchronizing on this map in the same
   * way.
   */
  public final HashMap callbackHolders = new HashMap();
  public final ClientProvider client;

  public final Location getLastLocation(String str) throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    // The chained casts assume that the client is a ClientProviderImpl and the service is a
    // LocationServiceProxy; otherwise ClassCastException is thrown.
    return ((LocationServiceProxy) (LocationService) ((ClientProviderImpl) client).getService()).getLastLocationForProvider(str);
  }

  public final LocationAvailability getLocationAvailability() throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    LocationService service = (LocationService) ((ClientProviderImpl) client).getService();
    String packageName = context.getPackageName();
    // Availability is queried for this app's own package name.
    return ((LocationServiceProxy) service).getLocationAvailability(packageName);
  }

  @Deprecated
  public final Location getLastLocation() throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    return ((LocationServiceProxy) (LocationService) ((ClientProviderImpl) client).getService()).getLastLocation();
  }

  public final void removeLocationCallback(ListenerKey key, FusedLocationCallback callback) throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    // A null key is rejected before any map access, while a key with no registration is a no-op.
    Preconditions.checkNotNull(key, "Invalid null listener key");
    synchronized (callbackHolders) {
      // Removal, clearing and the service call all happen under the map lock, so a concurrent
      // registration with the same key cannot run in between.
      LocationCallbackHolder holder = (LocationCallbackHolder) callbackHolders.remove(key);
      if (holder != null) {
        // The adapter is cleared before the service is told; the adapter and the optional callback
        // then go to zzbe.zza to build the removal request.
        holder.clear();
        LocationService service = (LocationService) ((ClientProviderImpl) client).getService();
        zzbe geofencerRequest = zzbe.zza(holder, callback);
        ((LocationServiceProxy) service).removeGeofenceRequest(geofencerRequest);
      }
    }
  }

  public final void requestLocationUpdates(LocationRequest request, ListenerHolder holder, FusedLocationCallback callback) throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    // A holder without a key cannot be tracked, so the method returns without contacting the
    // service.
    ListenerKey listenerKey = holder.getListenerKey();
    IBinder binder = null;
    LocationListenerHolder localListener;
    if (listenerKey == null) {
      localListener = null;
    } else {
      synchronized (listenerHolders) {
        // Get-or-create: a second registration with the same key reuses the existing adapter, so
        // the service sees the same binder, and the put just rewrites the same entry.
        localListener = (LocationListenerHolder) listenerHolders.get(listenerKey);
        if (localListener == null) {
          localListener = new LocationListenerHolder(holder);
        }
        listenerHolders.put(listenerKey, localListener);
      }
    }
    if (localListener == null) {
      return;
    }
    LocationService service = (LocationService) ((ClientProviderImpl) client).getService();
    // The public LocationRequest is wrapped through zzbc.zza, with null as the first argument,
    // before it is sent.
    zzbc localRequest = zzbc.zza(null, request);
    // The optional callback is sent as its binder, or as null. The listener adapter's binder goes
    // in the third slot of a zzbe with operation code 1.
    if (callback != null)
      binder = callback.asBinder();
    ((LocationServiceProxy) service).removeGeofenceRequest(new zzbe(1, localRequest, localListener.asBinder(), null, null, binder));
  }

  /**
   * Same flow as requestLocationUpdates, but it takes a ready zzbc and tracks a
   * LocationCallbackHolder in callbackHolders. The adapter's binder goes in the fifth zzbe slot
   * rather than the third.
   */
  public final void requestLocationUpdatesInternal(zzbc request, ListenerHolder holder, FusedLocationCallback callback) throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    ListenerKey listenerKey = holder.getListenerKey();
    IBinder binder = null;
    LocationCallbackHolder callbackListener;
    if (listenerKey == null) {
      callbackListener = null;
    } else {
      synchronized (callbackHolders) {
        callbackListener = (LocationCallbackHolder) callbackHolders.get(listenerKey);
        if (callbackListener == null) {
          callbackListener = new LocationCallbackHolder(holder);
        }
        callbackHolders.put(listenerKey, callbackListener);
      }
    }
    if (callbackListener == null) {
      return;
    }
    LocationService service = (LocationService) ((ClientProviderImpl) client).getService();
    if (callback != null)
      binder = callback.asBinder();
    ((LocationServiceProxy) service).removeGeofenceRequest(new zzbe(1, request, null, null, callbackListener.asBinder(), binder));
  }

  /**
   * Intent-based registration keeps no local state, so there is no map entry to remove later.
   */
  public final void requestLocationUpdatesInternalWithIntent(zzbc request, PendingIntent intent, FusedLocationCallback callback) throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    LocationService service = (LocationService) ((ClientProviderImpl) client).getService();
    zzbe geofencerRequest = zzbe.zza(request, intent, callback);
    ((LocationServiceProxy) service).removeGeofenceRequest(geofencerRequest);
  }

  public final void requestLocationUpdatesWithIntent(LocationRequest request, PendingIntent intent, FusedLocationCallback callback) throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    LocationService service = (LocationService) ((ClientProviderImpl) client).getService();
    // Same as requestLocationUpdatesInternalWithIntent once the LocationRequest is wrapped in a
    // zzbc.
    zzbc localRequest = zzbc.zza(null, request);
    zzbe geofencerRequest = zzbe.zza(localRequest, intent, callback);
    ((LocationServiceProxy) service).removeGeofenceRequest(geofencerRequest);
  }

  /**
   * Mirror of removeLocationCallback, working on the listenerHolders map instead.
   */
  public final void removeLocationListener(ListenerKey key, FusedLocationCallback callback) throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    Preconditions.checkNotNull(key, "Invalid null listener key");
    synchronized (listenerHolders) {
      LocationListenerHolder holder = (LocationListenerHolder) listenerHolders.remove(key);
      if (holder != null) {
        holder.clear();
        LocationService service = (LocationService) ((ClientProviderImpl) client).getService();
        zzbe geofencerRequest = zzbe.zza(holder, callback);
        ((LocationServiceProxy) service).removeGeofenceRequest(geofencerRequest);
      }
    }
  }

  public final void removeLocationUpdatesWithIntent(PendingIntent intent, FusedLocationCallback callback) throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    LocationService service = (LocationService) ((ClientProviderImpl) client).getService();
    // Operation code 2, with only the intent and the optional callback binder set; intent
    // registrations have no map entry to clear.
    zzbe geofencerRequest = new zzbe(2, null, null, intent, null, callback != null ? callback.asBinder() : null);
    ((LocationServiceProxy) service).removeGeofenceRequest(geofencerRequest);
  }

  public final void setMockMode(boolean mode) throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    ((LocationServiceProxy) (LocationService) ((ClientProviderImpl) client).getService()).setMockMode(mode);
    // Recorded only after the remote call returns, so a RemoteException leaves the previous value,
    // and restoreMockMode resets only a mode the service accepted.
    mockMode = mode;
  }

  public final void setMockLocation(Location location) throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    ((LocationServiceProxy) (LocationService) ((ClientProviderImpl) client).getService()).setMockLocation(location);
  }

  public final void setFusedLocationCallback(FusedLocationCallback callback) throws RemoteException {
    ((ClientProviderImpl) client).checkConnected();
    ((LocationServiceProxy) (LocationService) ((ClientProviderImpl) client).getService()).setFusedLocationCallback(callback);
  }

  public LocationClient(Context context, ClientProvider client) {
    this.context = context;
    this.client = client;
  }

  /**
   * Unregisters every tracked listener and callback with the service, passing no callback, and
   * then empties each map. It skips checkConnected, and a RemoteException partway through leaves
   * the current map uncleared.
   */
  public final void removeAllListeners() throws RemoteException {
    synchronized (listenerHolders) {
      for (LocationListenerHolder holder : (Collection<LocationListenerHolder>) listenerHolders.values()) {
        if (holder != null) {
          LocationService service = (LocationService) ((ClientProviderImpl) client).getService();
          zzbe geofencerRequest = zzbe.zza(holder, null);
          ((LocationServiceProxy) service).removeGeofenceRequest(geofencerRequest);
        }
      }
      listenerHolders.clear();
    }
    synchronized (callbackHolders) {
      for (LocationCallbackHolder holder : (Collection<LocationCallbackHolder>) callbackHolders.values()) {
        if (holder != null) {
          LocationService service = (LocationService) ((ClientProviderImpl) client).getService();
          zzbe geofencerRequest = zzbe.zza(holder, null);
          ((LocationServiceProxy) service).removeGeofenceRequest(geofencerRequest);
        }
      }
      callbackHolders.clear();
    }
    synchronized (legacyListeners) {
      for (Object obj : legacyListeners.values()) {
        if (obj != null)
          throw new ClassCastException();
      }
      legacyListeners.clear();
    }
  }

  /**
   * Contacts the service only when mock mode was turned on through this client.
   */
  public final void restoreMockMode() throws RemoteException {
    if (mockMode) {
      setMockMode(false);
    }
  }
}
