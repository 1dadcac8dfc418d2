/*
 * Dagger factory that supplies an IWorkflowRepository. get() takes a WorkflowsService from the
 * injected provider and passes it to WorkflowsServiceProvider, and the returned repository is
 * checked for null.
 */
package com.norvezo.reader.decisiontrees;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import workflow.contract.IWorkflowRepository;

public final class WorkflowsServiceFactory implements Factory<IWorkflowRepository> {
  public final Provider provider;

  public WorkflowsServiceFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public IWorkflowRepository get() {
    // The raw Provider returns Object, so this cast throws if the bound object is not a
    // WorkflowsService.
    return provide((WorkflowsService) provider.get());
  }

  public static WorkflowsServiceFactory create(Provider provider) {
    return new WorkflowsServiceFactory(provider);
  }

  public static IWorkflowRepository provide(WorkflowsService service) {
    return Preconditions.checkNotNullFromProvides(WorkflowsServiceProvider.INSTANCE.provide(service));
  }
}
