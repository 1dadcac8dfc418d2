/*
 * Hilt builder for the view-with-fragment component: view() must be called with a non-null View
 * before build(), which returns a new ReaderHiltComponent.
 */
package com.norvezo.reader;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentBuilder implements ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public ReaderApplicationImpl_HiltComponents.ViewWithFragmentComponentImpl build() {
        // Throws IllegalStateException when view() was never called.
        Preconditions.checkBuilderRequirement(view, View.class);
        ReaderHiltComponent viewWithFragmentCImpl = new ReaderHiltComponent();
        return viewWithFragmentCImpl;
    }

    @Override
    public ViewWithFragmentBuilder view(View view) {
        // A null view throws NullPointerException here.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }
}
