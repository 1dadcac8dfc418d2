/*
 * Function1 that scales its numeric input by the fixed factor and returns a boxed Integer.
 */
package com.norvezo.workflow.activity;

import kotlin.jvm.functions.Function1;

public final class IntMultiplierAlt implements Function1 {
    public final int factor;

    @Override
    public Object invoke(Object value) {
        return invoke(((Number) value).intValue());
    }

    public final Integer invoke(int value) {
        // Uses int arithmetic, so it wraps on overflow: Integer.MAX_VALUE with factor 2 gives -2.
        return Integer.valueOf(value * factor);
    }

    public IntMultiplierAlt(int factor) {
        this.factor = factor;
    }
}
