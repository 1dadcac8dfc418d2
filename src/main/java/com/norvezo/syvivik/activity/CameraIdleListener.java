/*
 * Forwards the map's camera-idle event to one of two preference-saving routines. It passes along
 * the stored view model and b0_2 object. The routine is chosen by the kind fixed at construction:
 * 0 goes to the locate-meter screen's camera save, and any other kind goes to the meter GPS
 * activity's map save.
 */
package com.norvezo.syvivik.activity;

import androidx.lifecycle.ViewModel;

import com.norvezo.syvivik.viewmodel.LocateMeterViewModel;
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.b0_2;

public final class CameraIdleListener implements MapLibreMap.OnCameraIdleListener {
    public final int kind;
    public final b0_2 $mapView;
    /**
     * Held as the base ViewModel type; onCameraIdle casts it to the subtype its kind requires.
     */
    public final ViewModel $viewModel;

    public CameraIdleListener(b0_2 mapView, ViewModel viewModel, int kind) {
        this.kind = kind;
        this.$mapView = mapView;
        this.$viewModel = viewModel;
    }

    @Override
    public final void onCameraIdle() {
        // Any kind other than 0 takes the default branch, so the view model must then be a
        // MeterGpsViewModel or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                LocateMeterMapScreenKt$MapScreen$8$1.saveCameraPreferences((LocateMeterViewModel) this.$viewModel, this.$mapView);
                break;
            default:
                MeterGpsActivity$onCreate$1$3$1.saveMapPreferencesFromCamera((MeterGpsViewModel) this.$viewModel, this.$mapView);
                break;
        }
    }
}
