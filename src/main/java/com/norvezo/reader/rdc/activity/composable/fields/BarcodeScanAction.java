/*
 * A zero-argument callback that starts an activity-result launcher. Selectors 0 and 1 both launch
 * with a freshly built BarcodeAnalysisParameters, while any other selector launches with Unit as
 * the input.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BarcodeScanAction implements Function0 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int selector;
    public final ManagedActivityResultLauncher launcher;

    public BarcodeScanAction(ManagedActivityResultLauncher managedActivityResultLauncher, int i) {
        this.selector = i;
        this.launcher = managedActivityResultLauncher;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            // A new parameters object is built on every invocation rather than shared between
            // launches.
            BarcodeAnalysisParameters barcodeAnalysisParameters = new BarcodeAnalysisParameters(null, null, null, 0, 15, null);
            this.launcher.launch(barcodeAnalysisParameters);
            return Unit.INSTANCE;
            // This case repeats case 0 exactly, so selectors 0 and 1 start the same scan.
            case 1:
            BarcodeAnalysisParameters barcodeAnalysisParameters2 = new BarcodeAnalysisParameters(null, null, null, 0, 15, null);
            this.launcher.launch(barcodeAnalysisParameters2);
            return Unit.INSTANCE;
            default:
            // The same Unit instance serves as both the launch input and the return value.
            Unit unit = Unit.INSTANCE;
            this.launcher.launch(unit);
            return unit;
        }
    }
}
