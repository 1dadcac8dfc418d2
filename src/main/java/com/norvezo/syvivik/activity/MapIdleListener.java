/*
 * Forwards MapLibre's camera-idle callback to a screen-specific handler, passing the captured map
 * and view model. Variant 0 casts the view model to LocateMeterViewModel, and any other variant
 * casts it to MeterGpsViewModel. The variant and view model must therefore match, or onCameraIdle
 * throws ClassCastException.
 */
package com.norvezo.syvivik.activity;

import androidx.lifecycle.ViewModel;

import com.norvezo.syvivik.viewmodel.LocateMeterViewModel;
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.b0_2;

public final class MapIdleListener implements MapLibreMap.OnCameraIdleListener {
    // Selects which screen handles the camera idle event
    public final int variant;
    public final b0_2 map;
    public final ViewModel viewModel;

    public MapIdleListener(b0_2 map, ViewModel viewModel, int variant) {
        this.variant = variant;
        this.map = map;
        this.viewModel = viewModel;
    }

    @Override
    public final void onCameraIdle() {
        switch (this.variant) {
            case 0:
                LocateMeterMapScreenKt$MapScreen$8$1.handleCameraIdle((LocateMeterViewModel) this.viewModel, this.map);
                break;
            default:
                MeterGpsActivity$onCreate$1$3$1.handleCameraIdle((MeterGpsViewModel) this.viewModel, this.map);
                break;
        }
    }
}
