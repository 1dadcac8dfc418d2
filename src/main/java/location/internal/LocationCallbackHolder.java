/*
 * Adapts location callbacks onto a ListenerHolder. Each availability or result event is wrapped in
 * a matching notifier and passed to the holder, which performs the delivery. LocationClient keys
 * these adapters by listener key and calls clear when a registration is removed.
 */
package location.internal;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import api.result.ListenerHolder;
import location.client.LocationCallbackBase;

public final class LocationCallbackHolder extends LocationCallbackBase {
  public final ListenerHolder callbackHolder;

  @Override
  public final void onLocationAvailability(LocationAvailability locationavailability) {
    LocationAvailabilityNotifier listenernotifier = new LocationAvailabilityNotifier(locationavailability);
    callbackHolder.notifyListener(listenernotifier);
  }

  @Override
  public final void onLocationResult(LocationResult locationresult) {
    LocationResultNotifier listenernotifier = new LocationResultNotifier(locationresult);
    callbackHolder.notifyListener(listenernotifier);
  }

  public final synchronized void clear() {
    callbackHolder.clear();
  }

  public LocationCallbackHolder(ListenerHolder holder) {
    callbackHolder = holder;
  }
}
