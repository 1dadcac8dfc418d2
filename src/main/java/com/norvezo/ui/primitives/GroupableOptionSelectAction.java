/*
 * Zero-argument callback that commits one groupable option. invoke delegates to select, which
 * hands the stored option to onSelect, sets the shared state to false and then forces focus to
 * clear.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.MutableState;

import com.norvezo.domain.IGroupableSelectOption;

public final class GroupableOptionSelectAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onSelect;
    public final IGroupableSelectOption option;
    public final MutableState selectedState;
    public final androidx.compose.ui.focus.FocusManager focusManager;

    @Override
    public Object invoke() {
        select();
        return kotlin.Unit.INSTANCE;
    }

    public final void select() {
        // onSelect runs first. If it throws, the state is not reset and focus is not cleared.
        onSelect.invoke(this.option);
        Boolean unselected = Boolean.valueOf(false);
        selectedState.setValue(unselected);
        focusManager.clearFocus(true);
    }

    public GroupableOptionSelectAction(kotlin.jvm.functions.Function1 onSelect, IGroupableSelectOption option, MutableState selectedState, androidx.compose.ui.focus.FocusManager focusManager) {
        this.onSelect = onSelect;
        this.option = option;
        this.selectedState = selectedState;
        this.focusManager = focusManager;
    }
}
