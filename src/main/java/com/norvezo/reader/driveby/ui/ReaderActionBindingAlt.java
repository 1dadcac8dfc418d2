/*
 * Captures an action and a ReaderItem so that calling invoke with no arguments runs the action on
 * that item. The action's own result is discarded and Unit is returned.
 */
package com.norvezo.reader.driveby.ui;

import items.ReaderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReaderActionBindingAlt implements Function0 {
    public final ReaderItem argument;
    public final Function1 action;

    public ReaderActionBindingAlt(Function1 action, ReaderItem argument) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        action.invoke(argument);
    }
}
