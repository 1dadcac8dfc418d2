/*
 * Commits one grouped option. invoke delegates to invoke_2, which hands the captured option to
 * onSelect, sets selectedState to false, and forcibly clears focus. invoke then returns Unit, as
 * Function0 requires.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import com.norvezo.domain.IGroupableSelectOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroupableSelectOptionAction implements Function0 {
    public final Function1 onSelect;
    public final IGroupableSelectOption option;
    public final MutableState selectedState;
    public final FocusManager focusManager;

    public GroupableSelectOptionAction(Function1 onSelect, IGroupableSelectOption option, MutableState selectedState, FocusManager focusManager) {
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
        // The callback runs first, so if onSelect throws, selectedState stays as it was and focus
        // is not cleared.
        this.onSelect.invoke(this.option);
        this.selectedState.setValue(Boolean.FALSE);
        this.focusManager.clearFocus(true);
    }
}
