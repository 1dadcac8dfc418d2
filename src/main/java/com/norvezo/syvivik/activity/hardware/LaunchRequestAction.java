/*
 * Wraps an activity result launcher as a no-argument callback that starts its request with Unit as
 * input and then returns Unit.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchRequestAction implements Function0 {
    /**
     * All nine branches, 0 to 7 and the default, launch the same way. Any kind, for example 3 or
     * 42, therefore does the same thing.
     */
    public final int kind;
    /**
     * Its input type must accept Unit, since Unit is what every branch passes.
     */
    public final ManagedActivityResultLauncher launcher;

    public LaunchRequestAction(ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                unit = Unit.INSTANCE;
                this.launcher.launch(unit);
                break;
            case 1:
                unit = Unit.INSTANCE;
                this.launcher.launch(unit);
                break;
            case 2:
                unit = Unit.INSTANCE;
                this.launcher.launch(unit);
                break;
            case 3:
                unit = Unit.INSTANCE;
                this.launcher.launch(unit);
                break;
            case 4:
                unit = Unit.INSTANCE;
                this.launcher.launch(unit);
                break;
            case 5:
                unit = Unit.INSTANCE;
                this.launcher.launch(unit);
                break;
            case 6:
                unit = Unit.INSTANCE;
                this.launcher.launch(unit);
                break;
            case 7:
                unit = Unit.INSTANCE;
                this.launcher.launch(unit);
                break;
            default:
                unit = Unit.INSTANCE;
                this.launcher.launch(unit);
                break;
        }
        // Returned at once; the launch result arrives later through the launcher's registered
        // callback, not through this value.
        return unit;
    }
}
