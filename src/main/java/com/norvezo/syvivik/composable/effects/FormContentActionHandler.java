/*
 * A no-argument callback that pairs a text state with the view model and, according to the kind
 * given at construction, clears or reads that state and asynchronously dispatches one form action.
 * Kinds 0, 1 and 3 request a save with differing arguments, kind 2 opens the surveys listed in the
 * state, and any other kind submits the state's string to a conditional survey. The two
 * constructors differ only in argument order.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.MutableState;

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.collections.immutable.ImmutableList;

public final class FormContentActionHandler implements Function0 {
    public final int classId;
    public final MutableState textState;
    public final SyviVikViewModelContract viewModel;

    public FormContentActionHandler(MutableState mutableState, SyviVikViewModelContract syviVikViewModelContract, int i) {
        this.classId = i;
        this.textState = mutableState;
        this.viewModel = syviVikViewModelContract;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Kinds 0 and 1 dispatch before clearing the state, while kind 3 clears it first.
                // The save request's third argument is 2 here, 1 for kind 1 and 0 for kind 3, and
                // the fourth is 3 for kinds 0 and 1 but 6 for kind 3.
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.RequestSave(false, false, 2, 3, null));
                this.textState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.RequestSave(false, false, 1, 3, null));
                this.textState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = this.textState;
                // The list is read before the state is cleared, so the dispatched action still
                // gets it. The state is set to null even when the list is null or empty and
                // nothing is dispatched.
                ImmutableList value = (ImmutableList) mutableState.getValue();
                mutableState.setValue(null);
                // Only open surveys when there is at least one pending
                if (value != null && !value.isEmpty()) {
                    this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.OpenSurveys(value));
                }
                return Unit.INSTANCE;
            case 3:
                this.textState.setValue(null);
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.RequestSave(false, false, 0, 6, null));
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.textState;
                // Same read-then-clear order, but the state resets to an empty string rather than
                // null, and the old value is dispatched as it was, even if it is empty.
                String value2 = (String) mutableState2.getValue();
                mutableState2.setValue("");
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.TakeConditionalRdcSurvey(value2));
                return Unit.INSTANCE;
        }
    }

    public FormContentActionHandler(SyviVikViewModelContract syviVikViewModelContract, MutableState mutableState, int i) {
        this.classId = i;
        this.viewModel = syviVikViewModelContract;
        this.textState = mutableState;
    }
}
