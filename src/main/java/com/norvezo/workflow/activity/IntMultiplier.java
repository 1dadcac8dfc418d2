/*
 * Function1 that multiplies a numeric input by the fixed factor and boxes the result.
 */
package com.norvezo.workflow.activity;

import kotlin.jvm.functions.Function1;

public final class IntMultiplier implements Function1 {
    public final int factor;

    @Override
    public Object invoke(Object value) {
        // Any Number is truncated by intValue, so 2.7 with factor 3 gives 2 * 3 = 6.
        return invoke(((Number) value).intValue());
    }

    public final Integer invoke(int input) {
        return Integer.valueOf(input * factor);
    }

    public IntMultiplier(int factor) {
        this.factor = factor;
    }
}
