/*
 * Kind 0 goes through invokeTorteTixModeSelected and any other kind through
 * invokeTorteTixModeOptionClick. The callback and the mode are fixed at construction, so each
 * instance passes the same pair every time it runs.
 */
package com.norvezo.reader.bravarix;

import com.norvezo.domain.system.TorteTixMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the held mode to the callback through one of two BravaRixActivity paths.
 */
public final class TorteTixModeAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final TorteTixMode mode;

    public TorteTixModeAction(Function1 function1, TorteTixMode torteTixMode, int kind) {
        this.kind=kind;
        this.callback = function1;
        this.mode = torteTixMode;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case (0):
                return BravaRixActivity.invokeTorteTixModeSelected(this.callback, this.mode);
            default:
                return BravaRixActivity.invokeTorteTixModeOptionClick(this.callback, this.mode);
        }
    }

}
