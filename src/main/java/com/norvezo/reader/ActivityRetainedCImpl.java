/*
 * Activity-retained component that hands out activity component builders and a shared lifecycle
 * object; each ActivityCBuilder receives both this component and the singleton component, so
 * activity components can reach bindings at both levels.
 */
package com.norvezo.reader;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedCImpl extends ReaderApplicationImpl_HiltComponents.ActivityRetainedComponentImpl {
  public final ActivityRetainedCImpl activityRetainedCImpl = this;

  public final SingletonComponentImpl singletonComponentImpl;

  public final Provider provideActivityRetainedLifecycleProvider;

  public ActivityRetainedCImpl(SingletonComponentImpl singletonComponentImpl) {
    this.singletonComponentImpl = singletonComponentImpl;
    // DoubleCheck memoizes the first get, so the lifecycle is created lazily and every
    // getActivityRetainedLifecycle call on this instance returns that same object.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityCBuilder(singletonComponentImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
  }
}
