package com.norvezo.workflow.activity;

import kotlin.jvm.functions.Function1;

public final class IntMultiplier implements Function1 {
    public final int factor;

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    /**
     * Multiplication wraps on overflow; for example 3 with factor 4 gives 12.
     */
    public final Integer invoke(int input) {
        return Integer.valueOf(input * factor);
    }

    public IntMultiplier(int i) {
        this.factor = i;
    }
}
