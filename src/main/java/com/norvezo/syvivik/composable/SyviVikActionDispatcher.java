/*
 * No-argument callback whose fixed variant picks one form action to dispatch asynchronously.
 * Variants 0 to 3 all send the same SaveMode action, 4 requests unlocking the form, 5 requests
 * locking it, and any other value sends DeleteRead.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;
import com.norvezo.syvivik.viewmodel.syvivik.RequestFormLock;
import com.norvezo.syvivik.viewmodel.syvivik.RequestFormUnlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyviVikActionDispatcher implements Function0 {
    public final int variant;
    public final SyviVikDispatcher viewModel;

    public SyviVikActionDispatcher(SyviVikDispatcher syviVikDispatcher, int i) {
        this.variant = i;
        this.viewModel = syviVikDispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 to 3 each build a fresh SaveMode with identical arguments, so editing
                // one case changes behaviour for that variant only.
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.SaveMode(false, false, false, 0, 15, null));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.SaveMode(false, false, false, 0, 15, null));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.SaveMode(false, false, false, 0, 15, null));
                return Unit.INSTANCE;
            case 3:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.SaveMode(false, false, false, 0, 15, null));
                return Unit.INSTANCE;
            case 4:
                // Unlock and lock are singletons, so variants 4 and 5 create no new action object.
                this.viewModel.asynchronouslyDispatch(RequestFormUnlock.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.asynchronouslyDispatch(RequestFormLock.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Variant 6 and any unlisted value, negative ones included, fall here and dispatch
                // a new DeleteRead.
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.DeleteRead(null, 1, null));
                return Unit.INSTANCE;
        }
    }
}
