package com.norvezo.stubs.host;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the map renderer's native library on this host (Robolectric on a JVM): the
 * device's libmaplibre.so cannot load here, so loading a native library through ReLinker
 * succeeds without loading anything, and MapLibre's native methods run as Robolectric's no-ops
 * (robolectric.properties instruments org.maplibre.android). Maps draw nothing; the rest of the
 * app runs.
 */
@Implements(className = "com.getkeepsafe.relinker.ReLinkerInstance")
public class ShadowReLinkerInstance {

    @Implementation
    protected void loadLibrary(Context context, String library, String version, ReLinker.LoadListener listener) {
        if (listener != null) {
            listener.success();
        }
    }
}
