/*
 * Holds five static composable lambdas, each created once when the class loads, with a fixed key
 * and tracking turned off. Two wrap progress tracking content of kinds 12 and 13 and are handed
 * out as Function2; three wrap scoped content of kinds 27 to 29 and are handed out as Function3.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RdcMotionComposables {
    public static final RdcMotionComposables INSTANCE = new RdcMotionComposables();

    /**
     * The kind given to ComposableContentLambda selects the content it draws; 12 and 13 sit beside
     * kinds 10 and 11 held in SpyComposableLambdas.
     */
    public static final ComposableLambda rdcMotionLambda12 = ComposableLambdaKt.composableLambdaInstance(591096366, false, new com.norvezo.reader.screens.progresstracking.ComposableContentLambda(12));

    public static final ComposableLambda rdcMotionLambda13 = ComposableLambdaKt.composableLambdaInstance(375578994, false, new com.norvezo.reader.screens.progresstracking.ComposableContentLambda(13));

    /**
     * The scoped entries use kinds 27 to 29, following the 21 to 26 held in SpyComposableLambdas.
     */
    public static final ComposableLambda rdcMotionLambda27 = ComposableLambdaKt.composableLambdaInstance(1821327951, false, new com.norvezo.reader.rdc.activity.ScopedContentLambda(27));

    public static final ComposableLambda rdcMotionLambda28 = ComposableLambdaKt.composableLambdaInstance(1344450683, false, new com.norvezo.reader.rdc.activity.ScopedContentLambda(28));

    public static final ComposableLambda rdcMotionLambda29 = ComposableLambdaKt.composableLambdaInstance(1576119194, false, new com.norvezo.reader.rdc.activity.ScopedContentLambda(29));

    /**
     * Each getter returns its shared field directly, so repeated calls give the identical instance
     * and allocate nothing.
     */
    public final Function2 getLambda$591096366$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return rdcMotionLambda12;
    }

    public final Function2 getLambda$375578994$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return rdcMotionLambda13;
    }

    public final Function3 getLambda$1821327951$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return rdcMotionLambda27;
    }

    public final Function3 getLambda$1344450683$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return rdcMotionLambda28;
    }

    public final Function3 getLambda$1576119194$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return rdcMotionLambda29;
    }
}
