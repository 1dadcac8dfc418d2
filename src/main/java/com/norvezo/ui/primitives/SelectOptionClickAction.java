/*
 * Click handler for a plain, non-grouped select option. It reports the option to the callback,
 * closes the menu and clears focus, mirroring GroupableOptionClickAction for ISelectOption.
 */
package com.norvezo.ui.primitives;

import com.norvezo.domain.ISelectOption;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectOptionClickAction implements Function0 {
    public final Function1 callback;
    public final ISelectOption option;
    public final MutableState expandedState;
    public final FocusManager focusManager;

    public SelectOptionClickAction(Function1 callback, ISelectOption option, MutableState expandedState, FocusManager focusManager) {
        this.callback = callback;
        this.option = option;
        this.expandedState = expandedState;
        this.focusManager = focusManager;
    }

    @Override
    public Object invoke() {
        selectOption();
        return Unit.INSTANCE;
    }

    /**
     * The steps run in order; if the callback throws, the menu stays expanded and focus stays put,
     * because the later lines never run.
     */
    public final void selectOption() {
        this.callback.invoke(this.option);
        this.expandedState.setValue(false);
        this.focusManager.clearFocus(true);
    }
}
