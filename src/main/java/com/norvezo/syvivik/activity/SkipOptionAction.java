/*
 * A no-argument callback that passes a fixed SkipOption to a one-argument callback. Variants 0 and
 * 1 pass SKIP_ALL, while variant 2 and any other value pass SKIP_CURRENT_METER.
 */
package com.norvezo.syvivik.activity;

import kotlin.Unit;

public final class SkipOptionAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * Receives exactly one SkipOption per invoke, and its return value is discarded.
     */
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * The callback comes first and the variant second.
     */
    public SkipOptionAction(kotlin.jvm.functions.Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                callback.invoke(SkipOption.SKIP_ALL);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(SkipOption.SKIP_ALL);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(SkipOption.SKIP_CURRENT_METER);
                return Unit.INSTANCE;
            default:
                callback.invoke(SkipOption.SKIP_CURRENT_METER);
                return Unit.INSTANCE;
        }
    }
}
