/*
 * Acts as a click handler that sends one of three SyviVikAction values to the view model through
 * asynchronouslyDispatch. The variant fixed at construction decides which action is sent. Each
 * action carries the mid taken from the captured content's constants.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.state.SyviVikContent;
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dispatches a [SyviVikAction] via the view model when invoked. */
public final class DispatchSyviVikAction implements Function0 {

    public final int variant;
    public final SyviVikViewModelContract viewModel;
    public final SyviVikContent state;

    /**
     * Variant 0 dispatches ConfigureDateTime and 1 dispatches SelectFromGallery. Any other value,
     * including a negative one, falls to the default branch and dispatches TakeAndReviewPhoto.
     */
    public DispatchSyviVikAction(SyviVikViewModelContract viewModel, SyviVikContent state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The mid is fetched from state on every invoke rather than stored in a field at
        // construction.
        switch (this.variant) {
            case 0:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.ConfigureDateTime(this.state.getSyviVikConstants().getMid()));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.SelectFromGallery(this.state.getSyviVikConstants().getMid()));
                return Unit.INSTANCE;
            default:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.TakeAndReviewPhoto(this.state.getSyviVikConstants().getMid()));
                return Unit.INSTANCE;
        }
    }
}
