/*
 * Turns a boolean callback value into a SingleSkipCode form action and hands it to the view
 * model's asynchronous dispatch. The untyped invoke unboxes its argument and returns Unit, so the
 * object can serve as a Kotlin one-argument function.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikViewModel;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanFlagDispatcher implements Function1 {
    public final SyviVikViewModel viewModel;

    @Override
    public Object invoke(Object p1) {
        // A null or non-Boolean argument throws at this unboxing, before anything is dispatched.
        invoke(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean v) {
        this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.SingleSkipCode(v));
    }

    public BooleanFlagDispatcher(SyviVikViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
