/*
 * Bridges a select-option callback to the configuration view model by turning the chosen option
 * into a SetSelectedId action.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.configuration.SetSelectedId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/* Dispatches the selected option's id, parsed as an integer, to the view model. */
public final class MiuSelectionDispatcher implements Function1 {
    public final ConfigurationDispatcher viewModel;

    @Override
    public Object invoke(Object o) {
        // The untyped entry point casts to ISelectOption, so any other argument type fails with
        // ClassCastException.
        invoke((ISelectOption) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ISelectOption option) {
        SetSelectedId action;
        // A null option and an option with a null id both lead to SetSelectedId(null).
        String selectionId = option != null ? option.getSelectionId() : null;
        if (selectionId != null) {
            // A non-numeric id such as "abc" yields null, the same action as no selection. An id
            // of "42" yields 42.
            Integer maybeId = StringsKt.toIntOrNull(selectionId);
            action = new SetSelectedId(maybeId);
        } else {
            action = new SetSelectedId(null);
        }
        viewModel.dispatch(action);
    }

    public MiuSelectionDispatcher(ConfigurationDispatcher viewModel) {
        this.viewModel = viewModel;
    }
}
