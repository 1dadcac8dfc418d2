/*
 * Callback that takes a Boolean, wraps it in a SetFlag form-content action and dispatches that
 * action asynchronously through the SyviVikController.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikController;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagActionDispatcher implements Function1 {
    public final SyviVikController viewModel;

    public FlagActionDispatcher(SyviVikController syviVikController) {
        this.viewModel = syviVikController;
    }

    @Override
    public Object invoke(Object bool) {
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // non-Boolean one.
        invoke(((Boolean) bool).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.SetFlag(z));
    }
}
