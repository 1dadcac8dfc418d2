/*
 * Turns a captured boolean and a one-argument callback into a no-argument action, with mode
 * choosing what gets sent. The two constructors differ only in parameter order and set the same
 * fields.
 */
package com.norvezo.reader.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    // Modes 0 and 1 pass the negated flag; the others pass 800L while the flag is set.
    public final int mode;
    public final Function1 callback;
    public final boolean flag;

    public ToggleAction(boolean flag, Function1 callback, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.callback = callback;
    }

    public ToggleAction(Function1 callback, boolean flag, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The result is autoboxed as a Boolean, so a stored flag of true sends false.
                Boolean newValue = !this.flag;
                this.callback.invoke(newValue);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(!this.flag);
                return Unit.INSTANCE;
            case 2:
                // A false flag returns without calling the callback at all.
                if (!this.flag) {
                    return Unit.INSTANCE;
                }
                // The value reaches the callback boxed as a Long.
                this.callback.invoke(800L);
                return Unit.INSTANCE;
            default:
                if (!this.flag) {
                    return Unit.INSTANCE;
                }
                this.callback.invoke(800L);
                return Unit.INSTANCE;
        }
    }
}
