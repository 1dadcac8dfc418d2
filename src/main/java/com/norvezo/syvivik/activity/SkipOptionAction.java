package com.norvezo.syvivik.activity;

import kotlin.Unit;

/**
 * Zero-argument action that passes a fixed SkipOption to callback, chosen by variant at
 * construction.
 */
public final class SkipOptionAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;

    public SkipOptionAction(kotlin.jvm.functions.Function1 valueCallback, int i) {
        variant = i;
        callback = valueCallback;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 both give SKIP_ALL. Variant 2 and any other value give
        // SKIP_CURRENT_METER.
        switch (variant) {
            case 0:
                SkipOption skipOption = SkipOption.SKIP_ALL;
                callback.invoke(skipOption);
                return Unit.INSTANCE;
            case 1:
                SkipOption skipOption2 = SkipOption.SKIP_ALL;
                callback.invoke(skipOption2);
                return Unit.INSTANCE;
            case 2:
                SkipOption skipOption3 = SkipOption.SKIP_CURRENT_METER;
                callback.invoke(skipOption3);
                return Unit.INSTANCE;
            default:
                SkipOption skipOption4 = SkipOption.SKIP_CURRENT_METER;
                callback.invoke(skipOption4);
                return Unit.INSTANCE;
        }
    }
}
