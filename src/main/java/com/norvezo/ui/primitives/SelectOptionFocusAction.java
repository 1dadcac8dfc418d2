/*
 * Selects one option and then dismisses the picker. invoke calls invoke_2, which hands the
 * captured option to onSelect, stores false in selectedState, and force-clears focus. Unit is
 * returned to satisfy Function0.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import com.norvezo.domain.ISelectOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectOptionFocusAction implements Function0 {
    public final Function1 onSelect;
    public final ISelectOption option;
    public final MutableState selectedState;
    public final FocusManager focusManager;

    public SelectOptionFocusAction(Function1 onSelect, ISelectOption option, MutableState selectedState, FocusManager focusManager) {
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
        // If onSelect throws, selectedState keeps its value and focus is not cleared, because
        // those steps come after the callback.
        this.onSelect.invoke(this.option);
        this.selectedState.setValue(Boolean.FALSE);
        this.focusManager.clearFocus(true);
    }
}
