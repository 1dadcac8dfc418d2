/*
 * Fragment-level component that keeps only its parent activity component and delegates view-model
 * factory lookup to it, so fragments use the same key map as their activity.
 */
package com.norvezo.reader;

import com.norvezo.reader.screens.scheduleselection.ScheduleListFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends ReaderApplicationImpl_HiltComponents.FragmentComponentImpl {

    public final ActivityComponentImpl activityComponent;

    /**
     * The application and activity-retained components are accepted but not stored.
     */
    public FragmentComponentImpl(SingletonComponent2 applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public void injectScheduleListFragment(ScheduleListFragment scheduleListFragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Returns a new view builder that gets no arguments from this component.
        return new ViewComponentBuilder2();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
