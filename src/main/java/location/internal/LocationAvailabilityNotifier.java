/*
 * Carries one LocationAvailability value and delivers it to a listener, which must be a
 * LocationCallback or the cast throws ClassCastException. Failed notifications are ignored.
 */
package location.internal;

import com.google.android.gms.location.LocationAvailability;

import api.result.ListenerNotifier;
import location.client.LocationCallback;

public final class LocationAvailabilityNotifier implements ListenerNotifier {
  public final LocationAvailability availability;

  public LocationAvailabilityNotifier(LocationAvailability availability) {
    this.availability = availability;
  }

  @Override
  public final void notifyListener(Object obj) {
    ((LocationCallback) obj).onLocationAvailability(availability);
  }

  @Override
  public final void onNotifyListenerFailed() {
  }
}
