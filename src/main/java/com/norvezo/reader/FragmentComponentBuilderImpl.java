/*
 * Builds fragment-level components: fragment() records the fragment, and build() checks it is
 * present and creates a FragmentComponentImpl from the application, activity-retained and activity
 * components passed in by ActivityComponentImpl.
 */
package com.norvezo.reader;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {

    public final SingletonComponent2 applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;
    /**
     * Stays null until fragment() is called, which only ever stores a non-null value.
     */
    public Fragment fragment;

    public FragmentComponentBuilderImpl(SingletonComponent2 singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.applicationComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ReaderApplicationImpl_HiltComponents.FragmentComponentImpl build() {
        // Throws if fragment() was never called; the fragment itself is not forwarded to the new
        // component.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }
}
