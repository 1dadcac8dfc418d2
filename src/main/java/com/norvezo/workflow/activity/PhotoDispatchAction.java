/*
 * No-argument callback that wraps the held ILocalImage in an IgnoredAction.ImageAction and
 * dispatches it to the view model. Both switch branches build and send the same kind of action.
 */
package com.norvezo.workflow.activity;

import com.norvezo.domain.ILocalImage;
import com.norvezo.workflow.viewmodel.IgnoredAction;
import com.norvezo.workflow.viewmodel.WorkflowViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoDispatchAction implements Function0 {
    /**
     * Chooses a branch, but 0 and any other value end up dispatching identically.
     */
    public final int mode;
    public final WorkflowViewModel2 dispatcher;
    public final ILocalImage photo;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // A fresh action object is built on every invocation rather than reused.
                IgnoredAction.ImageAction action = new IgnoredAction.ImageAction(photo);
                dispatcher.dispatch(action);
                return Unit.INSTANCE;
            default:
                IgnoredAction.ImageAction actionAlt = new IgnoredAction.ImageAction(photo);
                dispatcher.dispatch(actionAlt);
                return Unit.INSTANCE;
        }
    }

    public PhotoDispatchAction(WorkflowViewModel2 dispatcher, ILocalImage photo, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.photo = photo;
    }
}
