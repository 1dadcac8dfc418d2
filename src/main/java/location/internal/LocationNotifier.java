/*
 * Carries one Location and delivers it to a listener, which must be a LocationListener, through
 * onLocationChanged. Failed notifications are ignored.
 */
package location.internal;

import android.location.Location;

import api.result.ListenerNotifier;
import location.client.LocationListener;

public final class LocationNotifier implements ListenerNotifier {
  public final Location location;

  public LocationNotifier(Location location) {
    this.location = location;
  }

  @Override
  public final void notifyListener(Object obj) {
    ((LocationListener) obj).onLocationChanged(location);
  }

  @Override
  public final void onNotifyListenerFailed() {
  }
}
