/*
 * Turns a Boolean callback into an asynchronous SingleSkipCode form action, so the view model
 * handles the toggle later rather than during the call.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

public final class FormContentActionDispatcher implements kotlin.jvm.functions.Function1 {

    public final SyviVikViewModelContract viewModel;

    @Override
    public Object invoke(Object enabled) {
        // Unboxing a null argument would throw NullPointerException, so callers must pass a
        // non-null Boolean.
        invoke(((Boolean) enabled).booleanValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(boolean enabled) {
        viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.SingleSkipCode(enabled));
    }

    public FormContentActionDispatcher(SyviVikViewModelContract viewModel) {
        this.viewModel = viewModel;
    }

}
