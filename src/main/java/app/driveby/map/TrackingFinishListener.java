/*
 * Callback for a MapLibre camera move that, once the move finishes, tilts the given location
 * component's tracking camera to 60 degrees.
 */
package app.driveby.map;

import org.maplibre.android.location.LocationComponent;
import org.maplibre.android.maps.MapLibreMap;

public final class TrackingFinishListener implements MapLibreMap.CancelableCallback {
    public final LocationComponent component;

    public TrackingFinishListener(LocationComponent component) {
        this.component = component;
    }

    /**
     * A cancelled move leaves the tilt unchanged.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
        this.component.tiltWhileTracking(60.0d);
    }
}
