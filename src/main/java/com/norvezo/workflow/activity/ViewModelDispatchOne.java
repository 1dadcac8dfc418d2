/*
 * No-argument callback that dispatches the Cancel singleton to the held WorkflowViewModel2 on each
 * invocation and returns Unit.
 */
package com.norvezo.workflow.activity;

import com.norvezo.workflow.viewmodel.Cancel;
import com.norvezo.workflow.viewmodel.WorkflowViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelDispatchOne implements Function0 {
    public final WorkflowViewModel2 dispatcher;

    @Override
    public Object invoke() {
        dispatchAction();
        return Unit.INSTANCE;
    }

    public final void dispatchAction() {
        // Cancel is a single shared instance, so repeated invocations send the same object.
        dispatcher.dispatch(Cancel.INSTANCE);
    }

    public ViewModelDispatchOne(WorkflowViewModel2 workflowViewModel2) {
        this.dispatcher = workflowViewModel2;
    }
}
