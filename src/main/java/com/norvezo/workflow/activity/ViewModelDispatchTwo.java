/*
 * No-argument callback that dispatches the Save singleton to the held WorkflowViewModel2 each time
 * it is invoked and returns Unit.
 */
package com.norvezo.workflow.activity;

import com.norvezo.workflow.viewmodel.Save;
import com.norvezo.workflow.viewmodel.WorkflowViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelDispatchTwo implements Function0 {
    public final WorkflowViewModel2 dispatcher;

    @Override
    public Object invoke() {
        dispatchAction();
        return Unit.INSTANCE;
    }

    public final void dispatchAction() {
        // Save is one shared instance, so every invocation dispatches the same object.
        dispatcher.dispatch(Save.INSTANCE);
    }

    public ViewModelDispatchTwo(WorkflowViewModel2 workflowViewModel2) {
        this.dispatcher = workflowViewModel2;
    }
}
