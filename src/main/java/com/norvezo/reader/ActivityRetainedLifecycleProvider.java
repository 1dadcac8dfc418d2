/*
 * Provider that delegates each get() to the Hilt lifecycle factory; ActivityRetainedComponentImpl
 * wraps it in DoubleCheck, so that factory is reached once per component.
 */
package com.norvezo.reader;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

public final class ActivityRetainedLifecycleProvider implements dagger.internal.Provider {

    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
