/*
 * Click handler for one groupable option. It passes the option to the callback, collapses the
 * dropdown by writing false into expandedState, then force-clears focus.
 */
package com.norvezo.ui.primitives;

import com.norvezo.domain.IGroupableSelectOption;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroupableOptionClickAction implements Function0 {
    public final Function1 callback;
    public final IGroupableSelectOption option;
    public final MutableState expandedState;
    public final FocusManager focusManager;

    public GroupableOptionClickAction(Function1 callback, IGroupableSelectOption option, MutableState expandedState, FocusManager focusManager) {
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
     * The order matters: the callback gets the option before the menu closes. clearFocus(true)
     * forces focus off even if the focused node would keep it, and if the callback throws, neither
     * later step runs.
     */
    public final void selectOption() {
        this.callback.invoke(this.option);
        this.expandedState.setValue(false);
        this.focusManager.clearFocus(true);
    }
}
