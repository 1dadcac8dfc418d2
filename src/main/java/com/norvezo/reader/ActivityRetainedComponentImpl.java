/*
 * Activity-retained component: keeps the application component, lazily creates one
 * ActivityRetainedLifecycle, and hands itself plus the application component to every activity
 * component builder it creates.
 */
package com.norvezo.reader;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponentImpl extends ReaderApplicationImpl_HiltComponents.ActivityRetainedComponentImpl {

    public final SingletonComponent2 applicationComponent;
    public final dagger.internal.Provider activityRetainedLifecycleProvider;
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(SingletonComponent2 applicationComponent) {
        this.applicationComponent = applicationComponent;
        // DoubleCheck memoizes the provider, so the first getActivityRetainedLifecycle() call
        // creates the lifecycle and later calls return that same instance.
        this.activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(this.applicationComponent, this.self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
}
