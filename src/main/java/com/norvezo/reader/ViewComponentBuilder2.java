/*
 * Records the view, rejecting null at once. On build it checks that the view was set, then returns
 * a new ViewComponent2, which does not receive the view.
 */
package com.norvezo.reader;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builder for {@link ViewComponent2}. */
public final class ViewComponentBuilder2 implements ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public ViewComponentBuilder2 view(View view) {
        // A null view fails here, at set time, not later in build.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ReaderApplicationImpl_HiltComponents.ViewWithFragmentComponentImpl build() {
        // Fails if view was never set, since the field starts out null.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewComponent2();
    }
}
