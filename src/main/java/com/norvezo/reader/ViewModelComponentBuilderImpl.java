/*
 * Builds the per-ViewModel component from the singleton and activity-retained components given by
 * its creator, plus the SavedStateHandle and ViewModelLifecycle set through the two chained
 * setters. Both setters must run before build(). Each setter throws at once on null, and build()
 * throws if either value was never set. Otherwise build() returns a ReaderViewModelFactory over
 * the two components and the handle.
 */
package com.norvezo.reader;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    /**
     * Fixed at construction and passed unchanged to each component built, so every build shares
     * the same parents.
     */
    public final SingletonComponent2 singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponent2 singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        // A second call replaces the stored handle, and only the latest value reaches build().
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ReaderApplicationImpl_HiltComponents.ViewModelComponentImpl build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ReaderViewModelFactory(this.singletonComponent, this.activityRetainedComponent, this.savedStateHandle);
    }
}
