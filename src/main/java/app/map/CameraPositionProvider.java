/*
 * Supplies a CameraPosition for a given MapLibre map.
 */
package app.map;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.MapLibreMap;

public interface CameraPositionProvider {
    CameraPosition getCameraPosition(MapLibreMap mapLibreMap);
}
