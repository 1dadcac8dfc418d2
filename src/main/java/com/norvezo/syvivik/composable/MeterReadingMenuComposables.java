/*
 * Holds, as shared statics, the two composable label bodies used for menu entries: one for the
 * safeguard notice and one for the special instruction.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import functions.ComposeContentFunction;

public final class MeterReadingMenuComposables {
    public static final MeterReadingMenuComposables INSTANCE = new MeterReadingMenuComposables();

    /**
     * This key is the same number SafeguardNoticeLambda passes when it starts tracing. The
     * special-instruction key below matches SpecialInstructionLabelLambda in the same way.
     */
    public static final ComposableLambda safeguardNoticeLambda = ComposableLambdaKt.composableLambdaInstance(-315505354, false, SafeguardNoticeLambda.INSTANCE);

    public static final ComposableLambda specialInstructionLambda = ComposableLambdaKt.composableLambdaInstance(-618392745, false, SpecialInstructionLabelLambda.INSTANCE);

    /**
     * Both getters return the same static instances on every call; nothing is created per call.
     */
    public final ComposeContentFunction getLambda$_315505354$syvivik_optRelease() {
        return safeguardNoticeLambda;
    }

    public final ComposeContentFunction getLambda$_618392745$syvivik_optRelease() {
        return specialInstructionLambda;
    }
}
