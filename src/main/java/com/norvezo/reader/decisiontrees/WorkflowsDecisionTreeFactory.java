/*
 * Dagger factory for an IWorkflowsService: get pulls a WorkflowsService from the held provider and
 * passes it to the static provide, which delegates to WorkflowsServiceProvider.INSTANCE and
 * null-checks the result.
 */
package com.norvezo.reader.decisiontrees;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norvezo.workflow.api.IWorkflowsService;

public final class WorkflowsDecisionTreeFactory implements Factory {
    public final Provider provider;

    @Override
    public IWorkflowsService get() {
        // The cast expects the provider to yield a WorkflowsService; any other type fails here
        // with ClassCastException.
        return provide((WorkflowsService) this.provider.get());
    }

    public WorkflowsDecisionTreeFactory(Provider provider) {
        this.provider = provider;
    }

    public static WorkflowsDecisionTreeFactory create(Provider provider) {
        return new WorkflowsDecisionTreeFactory(provider);
    }

    public static IWorkflowsService provide(WorkflowsService service) {
        // Preconditions.checkNotNullFromProvides throws if the provider returns null, so code
        // injected with a IWorkflowsService never receives null.
        return Preconditions.checkNotNullFromProvides(WorkflowsServiceProvider.INSTANCE.provide(service));
    }
}
