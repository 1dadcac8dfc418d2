/*
 * Binds a SemanticsBlock to a fixed SkipOption so that a no-argument click callback can report it;
 * each invoke passes the option to the block once and returns Unit.
 */
package com.norvezo.syvivik.activity;

import functions.ActionCallback;
import functions.SemanticsBlock;

import kotlin.Unit;

public final class SkipOptionLambda implements ActionCallback {
    public final int kind;
    public final SemanticsBlock onSkipOption;

    public SkipOptionLambda(SemanticsBlock semanticsBlock, int i) {
        this.kind = i;
        this.onSkipOption = semanticsBlock;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both report SKIP_ALL; 2 and every other value, negative included, report
        // SKIP_CURRENT_METER.
        switch (this.kind) {
            case 0: {
                SkipOption option = SkipOption.SKIP_ALL;
                this.onSkipOption.invoke(option);
                return Unit.INSTANCE;
            }
            case 1: {
                SkipOption option = SkipOption.SKIP_ALL;
                this.onSkipOption.invoke(option);
                return Unit.INSTANCE;
            }
            case 2: {
                SkipOption option = SkipOption.SKIP_CURRENT_METER;
                this.onSkipOption.invoke(option);
                return Unit.INSTANCE;
            }
            default: {
                SkipOption option = SkipOption.SKIP_CURRENT_METER;
                this.onSkipOption.invoke(option);
                return Unit.INSTANCE;
            }
        }
    }
}
