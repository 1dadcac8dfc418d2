package app.driveby.map;

import org.maplibre.android.location.E_2;
import org.maplibre.android.maps.C_2;

public final class TrackingFinishListener implements C_2 {
    public final E_2 component;

    public TrackingFinishListener(E_2 component) {
        this.component = component;
    }

    @Override
    public void onCancel() {
    }

    /**
     * Tilt is applied only on finish; a cancelled callback leaves it unchanged.
     */
    @Override
    public void onFinish() {
        this.component.tiltWhileTracking(60.0d);
    }
}
