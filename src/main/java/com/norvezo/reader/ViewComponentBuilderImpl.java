/*
 * Collects the View that a view component is built for: view() rejects null, build() fails if
 * view() was never called, and the returned ViewComponent3 is not given the view.
 */
package com.norvezo.reader;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    public View view;

    @Override
    public ViewComponentBuilderImpl view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ReaderApplicationImpl_HiltComponents.ViewComponentImpl build() {
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewComponent3();
    }
}
