package com.norvezo.stubs.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the map renderer's native style layer on this host (see ShadowReLinkerInstance:
 * MapLibre's native methods are no-ops here and return null). A layer's visibility reads as the
 * style specification's default, "visible", as a layer the native renderer just added does;
 * MapLibre's location component compares it before it hides or shows its layers.
 */
@Implements(className = "org.maplibre.android.style.layers.Layer")
public class ShadowMapLayer {

    @Implementation
    protected Object nativeGetVisibility() {
        return "visible";
    }
}
