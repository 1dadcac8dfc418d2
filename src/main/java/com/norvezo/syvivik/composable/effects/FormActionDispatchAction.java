/*
 * Implements Function0 so a caller can pass one instance as a no-argument callback that sends form
 * actions to a MeterReadingController, picked by mode. Each branch reads or clears the shared
 * MutableState, and the order differs: modes 0 and 1 dispatch and then clear, mode 3 clears and
 * then dispatches. The other modes read the state, reset it, and dispatch using the value they
 * read.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.MutableState;

import com.norvezo.syvivik.viewmodel.MeterReadingController;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import options.FilterOptions;

// Lambda wrapper for FormAction dispatches
public final class FormActionDispatchAction implements Function0 {
    public final int mode;
    public final MutableState stateHolder;
    public final MeterReadingController viewModel;

    public FormActionDispatchAction(MutableState stateHolder, MeterReadingController viewModel, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
    }

    /**
     * Stores the same three fields as the other constructor, with the first two arguments in
     * reverse order.
     */
    public FormActionDispatchAction(MeterReadingController viewModel, MutableState stateHolder, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.FormSaveMode(false, false, false, 2, 7, null));
                this.stateHolder.setValue(null);
                break;
            case 1:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.FormSaveMode(false, false, false, 1, 7, null));
                this.stateHolder.setValue(null);
                break;
            case 2:
                // The value is read before it is cleared, so the dispatch below still sees the old
                // options.
                FilterOptions action = (FilterOptions) this.stateHolder.getValue();
                this.stateHolder.setValue(null);
                // OpenSurveys is sent only when the options are non-null and not empty; otherwise
                // the state is still cleared but nothing is dispatched.
                if (action != null && action.isEmpty() == false) {
                    this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.OpenSurveys(action));
                }
                break;
            case 3:
                this.stateHolder.setValue(null);
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.FormSaveMode(false, false, false, 0, 14, null));
                break;
            default:
                // Any mode above 3 lands here. The old string is captured before the reset to "",
                // and it is passed on even if it was null.
                String action2 = (String) this.stateHolder.getValue();
                this.stateHolder.setValue("");
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.TakeConditionalRdcSurvey(action2));
                break;
        }
        return Unit.INSTANCE;
    }
}
