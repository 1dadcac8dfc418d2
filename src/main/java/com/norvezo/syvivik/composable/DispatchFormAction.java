/*
 * Each invoke builds a new RequestRadioRead action with its flag set to true and passes it to the
 * view model's asynchronouslyDispatch, so each call sends one request.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;
import kotlin.jvm.functions.Function0;

/**
 * Dispatches a radio read request to the view model when invoked.
 */
public final class DispatchFormAction implements Function0 {
    public final SyviVikDispatcher viewModel;

    public DispatchFormAction(SyviVikDispatcher viewModel) {
        this.viewModel = viewModel;
    }

    public final void dispatchAction() {
        SyviVikAction.FormContentAction.RequestRadioRead requestRadioRead = new SyviVikAction.FormContentAction.RequestRadioRead(true);
        viewModel.asynchronouslyDispatch(requestRadioRead);
    }

    @Override
    public Object invoke() {
        // invoke delegates to dispatchAction, so callers holding either entry point trigger the
        // same request.
        dispatchAction();
        return kotlin.Unit.INSTANCE;
    }
}
