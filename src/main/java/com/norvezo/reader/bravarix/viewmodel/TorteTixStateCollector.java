/*
 * Applies each TorteTixState directly to the view model's BravaRixState, which is looked up again
 * on every emission rather than held in a field.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.domain.system.TorteTixState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards [TorteTixState] pipeline emissions to [BravaRixState.applyTorteTixState].
 */
public final class TorteTixStateCollector implements FlowCollector<TorteTixState> {
    public final BravaRixViewModel viewModel;

    public TorteTixStateCollector(BravaRixViewModel bravaRixViewModel) {
        this.viewModel = bravaRixViewModel;
    }

    @Override
    public Object emit(TorteTixState torteTixState, Continuation<? super Unit> continuation) {
        // No continuation is passed and Unit is returned at once, so this emit itself never
        // suspends.
        this.viewModel.getBravaRixState().applyTorteTixState(torteTixState);
        return Unit.INSTANCE;
    }
}
