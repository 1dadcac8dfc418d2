/*
 * Callback that dispatches either a primary or a secondary mid action to the controller, each
 * built from the mid held in the content's constants. Variant 0 picks the primary action, and
 * every other variant picks the secondary one.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.state.SyviVikContent;
import com.norvezo.syvivik.viewmodel.SyviVikController;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MidActionDispatcher implements Function0 {
    public final int variant;
    public final SyviVikController viewModel;
    public final SyviVikContent state;

    public MidActionDispatcher(SyviVikController syviVikController, SyviVikContent syviVikContent, int i) {
        this.variant = i;
        this.viewModel = syviVikController;
        this.state = syviVikContent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The mid is read from the stored content when the callback runs, not when it is
                // built.
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.MidPrimaryAction(this.state.getSyviVikConstants().getMid()));
                return Unit.INSTANCE;
            default:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.MidSecondaryAction(this.state.getSyviVikConstants().getMid()));
                return Unit.INSTANCE;
        }
    }
}
