/*
 * Collects the SavedStateHandleHolder required before creating an activity-retained component;
 * build() refuses to run until savedStateHandleHolder() has supplied a non-null holder, then
 * creates an ActivityRetainedComponentImpl from the application component alone.
 */
package com.norvezo.reader;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {

    public final SingletonComponent2 applicationComponent;
    public SavedStateHandleHolder holder;

    public ActivityRetainedComponentBuilderImpl(SingletonComponent2 applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderApplicationImpl_HiltComponents.ActivityRetainedComponentImpl build() {
        // The holder is only checked for presence; it is not passed to the new component.
        Preconditions.checkBuilderRequirement(this.holder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(this.applicationComponent);
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.holder = Preconditions.checkNotNull(holder);
        return this;
    }
}
