/*
 * Supplies an IWorkflowsService to Dagger's graph by taking a WorkflowsService from the injected
 * provider and handing it to WorkflowsModule.INSTANCE.provide. Both get() and the static provide
 * path go through that one conversion.
 */
package com.norvezo.reader.decisiontrees;

import com.norvezo.workflow.api.IWorkflowsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkflowsModule_ProvideFactory implements Factory<IWorkflowsService> {
  private final Provider<WorkflowsService> workflowsServiceProvider;

  public WorkflowsModule_ProvideFactory(Provider<WorkflowsService> workflowsServiceProvider) {
    this.workflowsServiceProvider = workflowsServiceProvider;
  }

  @Override
  public IWorkflowsService get() {
    // Each call asks the provider again, so whether the service instance is shared depends on how
    // that provider is scoped.
    return provide(workflowsServiceProvider.get());
  }

  public static WorkflowsModule_ProvideFactory create(
      Provider<WorkflowsService> workflowsServiceProvider) {
    return new WorkflowsModule_ProvideFactory(workflowsServiceProvider);
  }

  public static IWorkflowsService provide(WorkflowsService workflowsService) {
    // checkNotNullFromProvides throws if the module method returns null, so null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(WorkflowsModule.INSTANCE.provide(workflowsService));
  }
}
