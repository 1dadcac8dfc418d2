/*
 * A Function0 that, on each invoke, asynchronously dispatches a new FormContentBusyAction set to
 * true through a stored SyviVikDispatcher.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyviVikDispatchAction implements Function0 {
    public final SyviVikDispatcher viewModel;

    public SyviVikDispatchAction(SyviVikDispatcher syviVikDispatcher) {
        this.viewModel = syviVikDispatcher;
    }

    /**
     * Builds a fresh action on every call and only ever sends true; nothing here sets busy back to
     * false.
     */
    public final void dispatchBusy() {
        this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.FormContentBusyAction(true));
    }

    @Override
    public Object invoke() {
        dispatchBusy();
        return Unit.INSTANCE;
    }
}
