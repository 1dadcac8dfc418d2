/*
 * Kotlin one-argument function that scales a numeric input, truncated to int, by the stored
 * factor.
 */
package com.norvezo.workflow.activity;

import kotlin.jvm.functions.Function1;

public final class ScaleBy implements Function1<Object, Object> {
    public final int factor;

    public ScaleBy(final int factor) {
        this.factor = factor;
    }

    @Override
    public Object invoke(Object value) {
        // A non-Number argument throws ClassCastException, and a value of 1.5 with factor 4
        // becomes 1 * 4 = 4.
        return invoke(((Number) value).intValue());
    }

    public final Integer invoke(int value) {
        return value * factor;
    }
}
