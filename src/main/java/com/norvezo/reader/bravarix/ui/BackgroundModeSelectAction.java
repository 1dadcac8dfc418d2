/*
 * Wraps a mode callback and one fixed TorteTixMode into a no-argument Function0, so a click
 * handler can later report that exact mode.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.domain.system.TorteTixMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackgroundModeSelectAction implements Function0 {
    public final int selector;
    public final Function1 onModeSelected;
    public final TorteTixMode mode;

    public BackgroundModeSelectAction(Function1 onModeSelected, TorteTixMode mode, int selector) {
        this.selector = selector;
        this.onModeSelected = onModeSelected;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every selector value takes the same path: the captured mode goes to onModeSelected and
        // Unit is returned, so selector does not change the outcome.
        switch (this.selector) {
            case 0:
                this.onModeSelected.invoke(mode);
                return Unit.INSTANCE;
            default:
                this.onModeSelected.invoke(mode);
                return Unit.INSTANCE;
        }
    }
}
