/*
 * Watches a flow of floating-form anchor values and compares each one with
 * FloatingSyviVikAnchor.Closed. Only that value makes the view model run onFloatingSyviVikClosed.
 * Any other value is ignored, and emit returns Unit at once without suspending. A non-anchor value
 * passed to the bridge emit fails its cast.
 */
package com.norvezo.reader.bravarix.screens.map;

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FloatingFormAnchorCollector implements FlowCollector {
    public final BravaRixViewModel viewModel;

    public FloatingFormAnchorCollector(BravaRixViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return emit((FloatingSyviVikAnchor) value, continuation);
    }

    public final Object emit(FloatingSyviVikAnchor value, Continuation<? super Unit> continuation) {
        if (value == FloatingSyviVikAnchor.Closed) {
            this.viewModel.onFloatingSyviVikClosed();
        }
        return Unit.INSTANCE;
    }
}
