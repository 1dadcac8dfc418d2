/*
 * Wraps a ManagedActivityResultLauncher as a no-argument Kotlin callback. Each invoke launches it
 * once with an input chosen by classId and returns Unit, so any result arrives through the
 * launcher's own registered callback.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Launches the given activity result launcher; the first two ids start a barcode scan with default parameters. */
public final class BarcodeScanLauncherAction implements Function0 {
    public final int classId;
    public final ManagedActivityResultLauncher launcher;

    public BarcodeScanLauncherAction(ManagedActivityResultLauncher managedActivityResultLauncher, int i) {
        classId = i;
        launcher = managedActivityResultLauncher;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
            case 1:
                {
                    // Ids 0 and 1 build a fresh parameters object on every call rather than
                    // reusing one.
                    BarcodeAnalysisParameters parameters = new BarcodeAnalysisParameters(null, null, null, 0, 15, null);
                    launcher.launch(parameters);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any other id passes Unit itself as the launch input.
                    Unit unit = Unit.INSTANCE;
                    launcher.launch(unit);
                    return unit;
                }
        }
    }
}
