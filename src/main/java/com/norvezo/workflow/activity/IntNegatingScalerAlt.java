/*
 * Function1 that returns the negated input times the factor, so 5 with factor -2 gives 10.
 */
package com.norvezo.workflow.activity;

import kotlin.jvm.functions.Function1;

public final class IntNegatingScalerAlt implements Function1 {
    public final int factor;

    @Override
    public Object invoke(Object value) {
        return invoke(((Number) value).intValue());
    }

    public final Integer invoke(int value) {
        // Non-integer Numbers reach this method already truncated by intValue in the generic
        // invoke.
        return Integer.valueOf((-value) * factor);
    }

    public IntNegatingScalerAlt(int factor) {
        this.factor = factor;
    }
}
