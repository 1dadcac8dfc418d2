package com.norvezo.stubs.host;

import org.maplibre.android.annotations.Marker;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the map renderer's native camera on this host (see ShadowReLinkerInstance:
 * MapLibre's native methods are no-ops here and return null). The map keeps the camera it was last
 * moved to (jump, ease or fly: at once, as no frames are drawn) and reports it, as the native map
 * does; MapLibre's location component builds its tracking camera updates from the current one.
 * Markers added to the map get ids of their own, as the native map gives each annotation. The map
 * keeps the style URL it was last given and reports it.
 */
@Implements(className = "org.maplibre.android.maps.NativeMapView")
public class ShadowNativeMapView {

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0, new double[] {0, 0, 0, 0});
    private long nextAnnotationId;
    private String styleUrl;

    @Implementation
    protected void nativeSetStyleUrl(String url) {
        styleUrl = url;
    }

    @Implementation
    protected String nativeGetStyleUrl() {
        return styleUrl;
    }

    @Implementation
    protected long[] nativeAddMarkers(Marker[] markers) {
        long[] ids = new long[markers.length];
        for (int i = 0; i < markers.length; i++)
            ids[i] = nextAnnotationId++;
        return ids;
    }

    @Implementation
    protected CameraPosition nativeGetCameraPosition() {
        return camera;
    }

    @Implementation
    protected void nativeJumpTo(double bearing, double latitude, double longitude, double pitch, double zoom, double[] padding) {
        camera = new CameraPosition(new LatLng(latitude, longitude), zoom, pitch, bearing, padding);
    }

    @Implementation
    protected void nativeEaseTo(double bearing, double latitude, double longitude, long duration, double pitch, double zoom,
            double[] padding, boolean easing) {
        camera = new CameraPosition(new LatLng(latitude, longitude), zoom, pitch, bearing, padding);
    }

    @Implementation
    protected void nativeFlyTo(double bearing, double latitude, double longitude, long duration, double pitch, double zoom,
            double[] padding) {
        camera = new CameraPosition(new LatLng(latitude, longitude), zoom, pitch, bearing, padding);
    }
}
