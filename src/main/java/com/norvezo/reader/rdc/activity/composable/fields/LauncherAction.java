/*
 * Zero-argument handler that starts an activity-result launcher, choosing the launch input by an
 * integer kind fixed at construction. Kinds 0 and 1 build a new BarcodeAnalysisParameters on each
 * call. Every other kind, including any value outside 2 to 10, launches with Unit.INSTANCE. The
 * launcher passed in must therefore accept the input type that its kind implies. Every branch
 * returns Unit.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LauncherAction implements Function0 {
    /**
     * Only the values 0 and 1 behave differently from the rest.
     */
    public final int kind;

    public final ManagedActivityResultLauncher launcher;

    /**
     * Nothing here checks that the launcher's input type matches the kind. The caller must pair
     * them: BarcodeAnalysisParameters for kinds 0 and 1, Unit for all others.
     */
    public LauncherAction(ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The parameters object is made fresh on each invocation, so no two launches share
                // one. Cases 0 and 1 build identical arguments.
                BarcodeAnalysisParameters params = new BarcodeAnalysisParameters(null, null, null, 0, 15, null);
                launcher.launch(params);
                return Unit.INSTANCE;
            }
            case 1: {
                BarcodeAnalysisParameters params = new BarcodeAnalysisParameters(null, null, null, 0, 15, null);
                launcher.launch(params);
                return Unit.INSTANCE;
            }
            // Cases 2 to 10 and the default branch are identical: each launches with Unit and
            // returns it.
            case 2:
                Unit unit7 = Unit.INSTANCE;
                launcher.launch(unit7);
                return unit7;
            case 3:
                Unit unit8 = Unit.INSTANCE;
                launcher.launch(unit8);
                return unit8;
            case 4:
                Unit unit9 = Unit.INSTANCE;
                launcher.launch(unit9);
                return unit9;
            case 5:
                Unit unit10 = Unit.INSTANCE;
                launcher.launch(unit10);
                return unit10;
            case 6:

                Unit unit = Unit.INSTANCE;
                launcher.launch(unit);
                return unit;
            case 7:
                Unit unit3 = Unit.INSTANCE;
                launcher.launch(unit3);
                return unit3;
            case 8:
                Unit unit4 = Unit.INSTANCE;
                launcher.launch(unit4);
                return unit4;
            case 9:
                Unit unit5 = Unit.INSTANCE;
                launcher.launch(unit5);
                return unit5;
            case 10:
                Unit unit6 = Unit.INSTANCE;
                launcher.launch(unit6);
                return unit6;
            default:
                Unit unit2 = Unit.INSTANCE;
                launcher.launch(unit2);
                return unit2;
        }
    }
}
