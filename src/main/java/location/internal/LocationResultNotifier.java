/*
 * Carries one LocationResult and hands it to a listener, which must be a LocationCallback, through
 * onLocationResult. A wrong listener type raises ClassCastException, and failure notices are
 * ignored.
 */
package location.internal;

import com.google.android.gms.location.LocationResult;

import api.result.ListenerNotifier;
import location.client.LocationCallback;

public final class LocationResultNotifier implements ListenerNotifier {
  public final LocationResult result;

  public LocationResultNotifier(LocationResult result) {
    this.result = result;
  }

  @Override
  public final void notifyListener(Object obj) {
    ((LocationCallback) obj).onLocationResult(result);
  }

  @Override
  public final void onNotifyListenerFailed() {
  }
}
