/*
 * Flips one option's checked flag by sending the option and the negation of current to onToggle,
 * and returns Unit.
 */
package com.norvezo.ui.primitives;

import com.norvezo.domain.ISelectOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectOptionToggleAction implements Function0 {
    public final Function2 onToggle;
    public final ISelectOption option;
    public final boolean current;

    public SelectOptionToggleAction(Function2 onToggle, ISelectOption option, boolean current) {
        this.onToggle = onToggle;
        this.option = option;
        this.current = current;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        // current is captured once, so with current true every call sends FALSE. The value does
        // not change between calls unless a new action is built.
        Boolean toggled = Boolean.valueOf(!this.current);
        this.onToggle.invoke(this.option, toggled);
    }
}
