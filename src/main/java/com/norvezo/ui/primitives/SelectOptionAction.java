/*
 * Applies a plain option choice. invoke runs invoke_2, which passes the stored option to onSelect,
 * then sets selectedState to false and clears focus with force. invoke returns Unit so that it can
 * serve as a Function0.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import com.norvezo.domain.ISelectOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectOptionAction implements Function0 {
    public final Function1 onSelect;
    public final ISelectOption option;
    public final MutableState selectedState;
    public final FocusManager focusManager;

    public SelectOptionAction(Function1 onSelect, ISelectOption option, MutableState selectedState, FocusManager focusManager) {
        this.onSelect = onSelect;
        this.option = option;
        this.selectedState = selectedState;
        this.focusManager = focusManager;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        // Notifying onSelect first means that a throw there skips both the state reset and the
        // focus clear.
        this.onSelect.invoke(this.option);
        this.selectedState.setValue(Boolean.FALSE);
        this.focusManager.clearFocus(true);
    }
}
