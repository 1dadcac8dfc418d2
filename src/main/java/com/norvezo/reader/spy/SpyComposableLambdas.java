/*
 * Keeps a fixed set of composable lambdas as static singletons, so the same ComposableLambda
 * objects are reused wherever these content blocks are wanted. Each field wraps a content lambda,
 * chosen by an integer kind, in composableLambdaInstance with a fixed key and tracking switched
 * off. All are built once during static initialisation of the class. The getters hand them out
 * typed as Function2 for the progress tracking entries and Function3 for the rdc activity entries.
 */
package com.norvezo.reader.spy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SpyComposableLambdas {
    public static final SpyComposableLambdas INSTANCE = new SpyComposableLambdas();

    /**
     * The first argument is this lambda's key, false turns off tracking since the static field is
     * never replaced, and the integer given to ComposableContentLambda selects which content block
     * it runs.
     */
    public static final ComposableLambda progressTrackingLambda10 = ComposableLambdaKt.composableLambdaInstance(1992900284, false, new com.norvezo.reader.screens.progresstracking.ComposableContentLambda(10));

    public static final ComposableLambda progressTrackingLambda11 = ComposableLambdaKt.composableLambdaInstance(1039136000, false, new com.norvezo.reader.screens.progresstracking.ComposableContentLambda(11));

    /**
     * The rdc activity entries share the ScopedContentLambda type and differ only by kind, 21
     * through 26, each paired with its own key.
     */
    public static final ComposableLambda rdcActivityLambda21 = ComposableLambdaKt.composableLambdaInstance(-1578361877, false, new com.norvezo.reader.rdc.activity.ScopedContentLambda(21));

    public static final ComposableLambda rdcActivityLambda22 = ComposableLambdaKt.composableLambdaInstance(1946950434, false, new com.norvezo.reader.rdc.activity.ScopedContentLambda(22));

    public static final ComposableLambda rdcActivityLambda23 = ComposableLambdaKt.composableLambdaInstance(-1476748523, false, new com.norvezo.reader.rdc.activity.ScopedContentLambda(23));

    public static final ComposableLambda rdcActivityLambda24 = ComposableLambdaKt.composableLambdaInstance(-648669940, false, new com.norvezo.reader.rdc.activity.ScopedContentLambda(24));

    public static final ComposableLambda rdcActivityLambda25 = ComposableLambdaKt.composableLambdaInstance(619980452, false, new com.norvezo.reader.rdc.activity.ScopedContentLambda(25));

    public static final ComposableLambda rdcActivityLambda26 = ComposableLambdaKt.composableLambdaInstance(1751504461, false, new com.norvezo.reader.rdc.activity.ScopedContentLambda(26));

    /**
     * Each getter returns its static field unchanged, so repeated calls yield the identical
     * instance and no new lambda is created.
     */
    public final Function2 getLambda$1992900284$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return progressTrackingLambda10;
    }

    /**
     * SpyContent passes this entry as the second argument of its Scaffold call.
     */
    public final Function2 getLambda$1039136000$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return progressTrackingLambda11;
    }

    /**
     * A negative key shows in the getter name with its minus sign written as an underscore, so
     * _1578361877 stands for key -1578361877.
     */
    public final Function3 getLambda$_1578361877$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return rdcActivityLambda21;
    }

    public final Function3 getLambda$1946950434$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return rdcActivityLambda22;
    }

    public final Function3 getLambda$_1476748523$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return rdcActivityLambda23;
    }

    public final Function3 getLambda$_648669940$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return rdcActivityLambda24;
    }

    public final Function3 getLambda$619980452$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return rdcActivityLambda25;
    }

    public final Function3 getLambda$1751504461$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return rdcActivityLambda26;
    }
}
