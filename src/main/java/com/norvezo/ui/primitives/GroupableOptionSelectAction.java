package com.norvezo.ui.primitives;

import androidx.compose.runtime.c1_2;

import com.norvezo.domain.IGroupableSelectOption;

public final class GroupableOptionSelectAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onSelect;
    public final IGroupableSelectOption option;
    public final c1_2 selectedState;
    public final androidx.compose.ui.focus.n_2 focusManager;

    @Override
    public Object invoke() {
        select();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The callback sees the option before the state flag is reset to false and focus is cleared.
     * Reordering these changes what the callback observes.
     */
    public final void select() {
        onSelect.invoke(this.option);
        Boolean unselected = Boolean.valueOf(false);
        // A new Boolean is never allocated here, because valueOf(false) returns the shared FALSE
        // instance.
        selectedState.setValue(unselected);
        focusManager.clearFocus(true);
    }

    public GroupableOptionSelectAction(kotlin.jvm.functions.Function1 onSelect, IGroupableSelectOption option, c1_2 selectedState, androidx.compose.ui.focus.n_2 focusManager) {
        this.onSelect = onSelect;
        this.option = option;
        this.selectedState = selectedState;
        this.focusManager = focusManager;
    }
}
