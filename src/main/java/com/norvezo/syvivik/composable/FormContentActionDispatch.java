/*
 * Callback that gives one action to a SyviVikDispatcher through asynchronouslyDispatch, with the
 * action picked by an index fixed at construction. Indices 0 to 3 each send a newly built
 * RequestSave with identical arguments, 4 sends RequestFormUnlock and 5 sends RequestFormLock. Any
 * other index sends a newly built DeleteRead. Every branch returns Unit, with no result of its
 * own.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;
import com.norvezo.syvivik.viewmodel.syvivik.RequestFormLock;
import com.norvezo.syvivik.viewmodel.syvivik.RequestFormUnlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FormContentActionDispatch implements Function0 {
    /**
     * Any value other than 0 to 5 selects the DeleteRead branch rather than throwing, so an
     * out-of-range index still dispatches something.
     */
    public final int index;
    public final SyviVikDispatcher viewModel;

    public FormContentActionDispatch(SyviVikDispatcher syviVikDispatcher, int i) {
        this.index = i;
        this.viewModel = syviVikDispatcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // A new RequestSave object is created on each invoke, and cases 1 to 3 repeat
                // exactly these arguments, so indices 0 to 3 behave identically.
                SyviVikAction.FormContentAction.RequestSave requestSave = new SyviVikAction.FormContentAction.RequestSave(false, false, 0, 7, null);
                this.viewModel.asynchronouslyDispatch(requestSave);
                return Unit.INSTANCE;
            case 1:
                SyviVikAction.FormContentAction.RequestSave requestSave2 = new SyviVikAction.FormContentAction.RequestSave(false, false, 0, 7, null);
                this.viewModel.asynchronouslyDispatch(requestSave2);
                return Unit.INSTANCE;
            case 2:
                SyviVikAction.FormContentAction.RequestSave requestSave3 = new SyviVikAction.FormContentAction.RequestSave(false, false, 0, 7, null);
                this.viewModel.asynchronouslyDispatch(requestSave3);
                return Unit.INSTANCE;
            case 3:
                SyviVikAction.FormContentAction.RequestSave requestSave4 = new SyviVikAction.FormContentAction.RequestSave(false, false, 0, 7, null);
                this.viewModel.asynchronouslyDispatch(requestSave4);
                return Unit.INSTANCE;
            case 4:
                // Lock and unlock are shared singletons, so the same instance is dispatched on
                // every call.
                RequestFormUnlock requestFormUnlock = RequestFormUnlock.INSTANCE;
                this.viewModel.asynchronouslyDispatch(requestFormUnlock);
                return Unit.INSTANCE;
            case 5:
                RequestFormLock requestFormLock = RequestFormLock.INSTANCE;
                this.viewModel.asynchronouslyDispatch(requestFormLock);
                return Unit.INSTANCE;
            default:
                // DeleteRead is built fresh per call, with null and 1 passed as given.
                SyviVikAction.FormContentAction.DeleteRead deleteRead = new SyviVikAction.FormContentAction.DeleteRead(null, 1, null);
                this.viewModel.asynchronouslyDispatch(deleteRead);
                return Unit.INSTANCE;
        }
    }
}
