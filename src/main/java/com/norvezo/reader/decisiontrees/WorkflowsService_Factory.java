/*
 * Builds WorkflowsService objects for Dagger. Each get() pulls an IReaderPhotoRepo from its
 * provider and passes it through newInstance to the constructor, so every call yields a new
 * service.
 */
package com.norvezo.reader.decisiontrees;

import com.norvezo.syvivik.viewmodel.injected.IReaderPhotoRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkflowsService_Factory implements Factory<WorkflowsService> {
  private final Provider<IReaderPhotoRepo> readerPhotoRepoProvider;

  public WorkflowsService_Factory(Provider<IReaderPhotoRepo> readerPhotoRepoProvider) {
    this.readerPhotoRepoProvider = readerPhotoRepoProvider;
  }

  @Override
  public WorkflowsService get() {
    // The repo is fetched on every get(), so the repo provider's own scoping decides whether
    // services share one repo.
    return newInstance(readerPhotoRepoProvider.get());
  }

  public static WorkflowsService_Factory create(
      Provider<IReaderPhotoRepo> readerPhotoRepoProvider) {
    return new WorkflowsService_Factory(readerPhotoRepoProvider);
  }

  public static WorkflowsService newInstance(IReaderPhotoRepo readerPhotoRepo) {
    return new WorkflowsService(readerPhotoRepo);
  }
}
