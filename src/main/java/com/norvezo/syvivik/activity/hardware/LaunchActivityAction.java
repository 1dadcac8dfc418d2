/*
 * No-argument callback that starts the wrapped activity-result launcher with Unit as its input.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;

public final class LaunchActivityAction implements kotlin.jvm.functions.Function0 {
    public final ManagedActivityResultLauncher launcher;

    public LaunchActivityAction(ManagedActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        // Delegates to launch and returns Unit for the Function0 contract.
        launch();
        return Unit.INSTANCE;
    }

    public final void launch() {
        this.launcher.launch(Unit.INSTANCE);
    }
}
