/*
 * Holds the screen's shared composable lambdas as static fields and returns them through getters.
 * Each field is a ComposableLambda that wraps a content singleton under a fixed integer key. The
 * getters typed Function3 include the button labels read by ErrorDialogButton and the two
 * OutsideApptTime buttons; the Function2 getters return the progress text and the empty content.
 * Each getter's name carries the key of the lambda it returns, with an underscore in place of a
 * minus sign.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProgressTrackingComposables {
    public static final ProgressTrackingComposables INSTANCE;
    public static final ComposableLambda errorButtonLambda;
    public static final ComposableLambda firstButtonLambda;
    public static final ComposableLambda progressTextLambda;
    public static final ComposableLambda secondButtonLambda;
    public static final ComposableLambda secondaryTextLambda;
    /**
     * Java runs static field initialisers and static blocks in textual order, so this instance
     * exists before the static block below runs.
     */
    public static final ComposableLambda emptyContentLambda = ComposableLambdaKt.composableLambdaInstance(-860609586, false, EmptyProgressTrackingLambda.instance);

    static {
        ProgressTrackingComposables progressTrackingComposables;
        progressTrackingComposables = new ProgressTrackingComposables();
        INSTANCE = progressTrackingComposables;
        secondaryTextLambda = ComposableLambdaKt.composableLambdaInstance(94374733, false, UppercaseButtonTextLambda.INSTANCE);
        firstButtonLambda = ComposableLambdaKt.composableLambdaInstance(1752443589, false, OutsideApptTimeFirstButtonText.INSTANCE);
        secondButtonLambda = ComposableLambdaKt.composableLambdaInstance(1212014083, false, OutsideApptTimeSecondButtonText.INSTANCE);
        // Key -840967363 is the same key ProgressTextLambda uses for its trace call.
        progressTextLambda = ComposableLambdaKt.composableLambdaInstance(-840967363, false, ProgressTextLambda.instance);
        errorButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1719010649, false, ErrorDialogButtonText.INSTANCE);
    }

    /**
     * Example: this name holds _1719010649 and returns the instance built with key -1719010649
     * around ErrorDialogButtonText.
     */
    public final Function3 getLambda$_1719010649$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return errorButtonLambda;
    }

    public final Function2 getLambda$_840967363$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return progressTextLambda;
    }

    public final Function2 getLambda$_860609586$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return emptyContentLambda;
    }

    public final Function3 getLambda$1212014083$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return secondButtonLambda;
    }

    public final Function3 getLambda$1752443589$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return firstButtonLambda;
    }

    public final Function3 getLambda$94374733$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return secondaryTextLambda;
    }
}
