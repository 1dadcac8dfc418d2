/*
 * Each call to invoke sends one OpenSurveys action carrying the captured FilterOptions to the
 * dispatcher and returns Unit.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import functions.ActionCallback;
import kotlin.Unit;
import options.FilterOptions;

public final class DispatchFormContentAction implements ActionCallback {
    public final SyviVikDispatcher viewModel;
    public final FilterOptions formContent;

    public DispatchFormContentAction(SyviVikDispatcher viewModel, FilterOptions formContent) {
        this.viewModel = viewModel;
        this.formContent = formContent;
    }

    @Override // functions.ActionCallback
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }

    /**
     * Being public, this lets callers send the same action without going through invoke and its
     * Unit return.
     */
    public final void dispatch() {
        this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.OpenSurveys(this.formContent));
    }
}
