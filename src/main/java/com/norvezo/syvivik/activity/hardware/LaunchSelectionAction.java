/*
 * Adapts an activity result launcher to a no-argument callback; invoke calls launch, which starts
 * the request with Unit as its input.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchSelectionAction implements Function0 {
    public final ManagedActivityResultLauncher launcher;

    @Override
    public Object invoke() {
        launch();
        return Unit.INSTANCE;
    }

    /**
     * Can be called directly where a void call is wanted instead of a Function0.
     */
    public final void launch() {
        this.launcher.launch(Unit.INSTANCE);
    }

    public LaunchSelectionAction(ManagedActivityResultLauncher launcher) {
        this.launcher = launcher;
    }
}
