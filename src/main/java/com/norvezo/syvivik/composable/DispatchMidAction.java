/*
 * Acts as a no-argument callback that reads the mid value from the screen state's constants and
 * dispatches it asynchronously to the view model. Index 0 sends a MidAction, and any other index
 * sends a SelectFromGallery action carrying the same mid.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.state.SyviVikScreenState;
import com.norvezo.syvivik.viewmodel.SyviVikViewModel;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchMidAction implements Function0 {
    public final int i;
    public final SyviVikViewModel viewModel;
    public final SyviVikScreenState syviVikState;

    public DispatchMidAction(SyviVikViewModel viewModel, SyviVikScreenState syviVikState, int i) {
        this.i = i;
        this.viewModel = viewModel;
        this.syviVikState = syviVikState;
    }

    @Override
    public final Object invoke() {
        switch (i) {
            case 0:
                {
                    // The mid is fetched on each invocation rather than at construction, so
                    // constants replaced in the state after this object is built are still picked
                    // up.
                    this.viewModel.asynchronouslyDispatch(new SyviVikAction.MidAction(this.syviVikState.getSyviVikConstants().getMid()));
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.viewModel.asynchronouslyDispatch(new SyviVikAction.SelectFromGallery(this.syviVikState.getSyviVikConstants().getMid()));
                    return Unit.INSTANCE;
                }
        }
    }
}
