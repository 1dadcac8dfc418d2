/*
 * A click handler that launches an activity-result launcher with the mid value read from the
 * shared content state.
 */
package com.norvezo.syvivik.composable;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.norvezo.syvivik.state.SyviVikContent;
import functions.ClickAction;

import kotlin.Unit;

public final class MidReadingLauncher implements ClickAction {
    public final ManagedActivityResultLauncher launcher;
    public final SyviVikContent syviVikState;

    public MidReadingLauncher(ManagedActivityResultLauncher managedActivityResultLauncher, SyviVikContent syviVikContent) {
        this.launcher = managedActivityResultLauncher;
        this.syviVikState = syviVikContent;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        // The value is looked up at click time, so a change in the content after construction is
        // picked up. It is passed on boxed.
        Integer mid = this.syviVikState.getSyviVikConstants().getMid();
        this.launcher.launch(mid);
    }
}
