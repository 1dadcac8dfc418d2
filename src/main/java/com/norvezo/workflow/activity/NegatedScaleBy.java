/*
 * Kotlin one-argument function that negates a numeric input, truncated to int, and then scales it
 * by the stored factor.
 */
package com.norvezo.workflow.activity;

import kotlin.jvm.functions.Function1;

public final class NegatedScaleBy implements Function1<Object, Object> {
    public final int factor;

    public NegatedScaleBy(final int factor) {
        this.factor = factor;
    }

    @Override
    public Object invoke(Object value) {
        // A non-Number argument throws ClassCastException, and a value of 5.7 with factor 2
        // becomes -5 * 2 = -10.
        return invoke(((Number) value).intValue());
    }

    public final Integer invoke(int value) {
        return -value * factor;
    }
}
