/*
 * Turns an activity-result launcher into a no-argument callback that starts a launch, with Unit as
 * its input, each time it runs.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LauncherInvoker implements Function0<Unit> {
    public final ManagedActivityResultLauncher launcher;

    @Override
    public Unit invoke() {
        launch();
        return Unit.INSTANCE;
    }

    public LauncherInvoker(ManagedActivityResultLauncher managedActivityResultLauncher) {
        this.launcher = managedActivityResultLauncher;
    }

    /**
     * Callable directly or through invoke; both paths make one launch call.
     */
    public final void launch() {
        Object invoke = Unit.INSTANCE;
        this.launcher.launch(invoke);
    }
}
