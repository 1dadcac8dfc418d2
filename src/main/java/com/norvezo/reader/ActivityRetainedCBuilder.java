/*
 * Builds the activity-retained component for a singleton component: savedStateHandleHolder stores
 * a non-null holder and returns the builder for chaining, and build then creates an
 * ActivityRetainedCImpl tied to the singleton component.
 */
package com.norvezo.reader;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
  public final SingletonComponentImpl singletonComponentImpl;

  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedCBuilder(SingletonComponentImpl singletonComponentImpl) {
    this.singletonComponentImpl = singletonComponentImpl;
  }

  @Override
  public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
    return this;
  }

  @Override
  public ReaderApplicationImpl_HiltComponents.ActivityRetainedComponentImpl build() {
    // Throws if savedStateHandleHolder was never called, so the setter must run before build.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new ActivityRetainedCImpl(singletonComponentImpl);
  }
}
