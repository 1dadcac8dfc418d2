package app.map;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.b0_2;

public interface CameraPositionProvider {
    /**
     * Returns a camera position computed for the given map.
     */
    CameraPosition getCameraPosition(b0_2 mapLibreMap);
}
