/*
 * Callback that sends a form-content action to the controller and resets a shared MutableState,
 * with the action and the order of the two steps chosen by mode. Modes 0, 1 and 3 send SaveMode
 * with differing numeric arguments, mode 2 forwards a held OptionList, and every other mode
 * forwards held text. In mode 2 and the text path, the value is read before the state is cleared,
 * so the dispatched action carries the previous contents.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.MutableState;

import com.norvezo.syvivik.viewmodel.SyviVikController;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import collections.OptionList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FormContentDispatchAction implements Function0 {

    public final int mode;
    public final MutableState state;
    public final SyviVikController viewModel;

    public FormContentDispatchAction(MutableState state, SyviVikController viewModel, int mode) {
        this.mode = mode;
        this.state = state;
        this.viewModel = viewModel;
    }

    /**
     * Differs from the other constructor only in argument order, and mode is still passed
     * explicitly.
     */
    public FormContentDispatchAction(SyviVikController viewModel, MutableState state, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                var action = new SyviVikAction.FormContentAction.SaveMode(
                        false,
                        false,
                        false,
                        2,
                        7,
                        null
                );
                // Here and in mode 1, the dispatch happens before the state is cleared.
                viewModel.asynchronouslyDispatch(action);
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                var action = new SyviVikAction.FormContentAction.SaveMode(
                        false,
                        false,
                        false,
                        1,
                        7,
                        null
                );
                viewModel.asynchronouslyDispatch(action);
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 2: {
                // Reads and then clears the state, which must hold an OptionList or null in this
                // mode, or the cast fails.
                var taken = (OptionList) state.getValue();
                state.setValue(null);
                // A null or empty selection is dropped: the state is still cleared, but nothing is
                // dispatched.
                if (taken != null && !taken.isEmpty()) {
                    var action = new SyviVikAction.FormContentAction.SelectedOptions(taken);
                    viewModel.asynchronouslyDispatch(action);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Mode 3 clears the state before dispatching, the reverse of modes 0 and 1.
                state.setValue(null);
                var action = new SyviVikAction.FormContentAction.SaveMode(
                        false,
                        false,
                        false,
                        0,
                        14,
                        null
                );
                viewModel.asynchronouslyDispatch(action);
                return Unit.INSTANCE;
            }
        }

        // The state is reset to an empty string rather than null, so a text state stays non-null
        // after this call.
        var taken = (String) state.getValue();
        state.setValue("");
        var action = new SyviVikAction.FormContentAction.TextInput(taken);
        viewModel.asynchronouslyDispatch(action);
        return Unit.INSTANCE;
    }
}
