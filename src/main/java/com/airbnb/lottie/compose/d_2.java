/*
 * A lookup table indexed by ordinal for switching on LottieCancellationBehavior: OnIterationFinish
 * maps to 1, Immediately maps to 2, and any unlisted constant stays 0.
 */
package com.airbnb.lottie.compose;

public abstract class d_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[LottieCancellationBehavior.values().length];
        iArr[LottieCancellationBehavior.OnIterationFinish.ordinal()] = 1;
        iArr[LottieCancellationBehavior.Immediately.ordinal()] = 2;
        $EnumSwitchMapping$0 = iArr;
    }
}
