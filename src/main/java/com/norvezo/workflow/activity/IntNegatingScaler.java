/*
 * Function1 that negates an integer input and then multiplies it by the fixed factor; for example,
 * 4 with factor 3 gives -12.
 */
package com.norvezo.workflow.activity;

import kotlin.jvm.functions.Function1;

public final class IntNegatingScaler implements Function1 {
    public final int factor;

    @Override
    public Object invoke(Object value) {
        return invoke(((Number) value).intValue());
    }

    public final Integer invoke(int input) {
        // Negating Integer.MIN_VALUE wraps back to MIN_VALUE, so that one input keeps its sign
        // before it is scaled.
        return Integer.valueOf((-input) * factor);
    }

    public IntNegatingScaler(int factor) {
        this.factor = factor;
    }
}
