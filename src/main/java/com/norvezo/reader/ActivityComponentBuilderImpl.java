/*
 * Builds the activity-level injection component: a caller passes the activity to activity(), then
 * build() verifies it was supplied and creates an ActivityComponentImpl that shares the
 * application and activity-retained components given to this builder.
 */
package com.norvezo.reader;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {

    public final SingletonComponent2 applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponent2 applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ReaderApplicationImpl_HiltComponents.ActivityComponentImpl build() {
        // build() throws if activity() was never called; the stored activity is checked here but
        // not handed to the new component.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
    }
}
