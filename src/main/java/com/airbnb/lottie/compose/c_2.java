/*
 * A lookup table indexed by ordinal for switching on LottieCancellationBehavior: OnIterationFinish
 * maps to 1, and every other constant maps to 0.
 */
package com.airbnb.lottie.compose;

public abstract class c_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[LottieCancellationBehavior.values().length];
        iArr[LottieCancellationBehavior.OnIterationFinish.ordinal()] = 1;
        $EnumSwitchMapping$0 = iArr;
    }
}
