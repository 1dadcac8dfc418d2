/*
 * A singleton that holds five composable lambdas, each created once at class load with a fixed
 * key. Three wrap SpyComposables and two wrap ComposeLambda, and the integer given to each selects
 * which content it draws. The getters hand these lambdas to callers as plain Kotlin function
 * types.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.screens.progresstracking.ComposeLambda;
import com.norvezo.reader.spy.SpyComposables;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class RdcMotionSpyLambdas {
    public static final RdcMotionSpyLambdas INSTANCE = new RdcMotionSpyLambdas();

    /**
     * The false argument creates the instance without tracking, and SpyComposables(2) selects
     * which content the lambda draws.
     */
    public static final ComposableLambda rdcStatusLambda = ComposableLambdaKt.composableLambdaInstance(1344450683, false, new SpyComposables(2));

    public static final ComposableLambda rdcHeaderLambda = ComposableLambdaKt.composableLambdaInstance(591096366, false, new ComposeLambda(12));

    public static final ComposableLambda rdcBodyLambda = ComposableLambdaKt.composableLambdaInstance(375578994, false, new ComposeLambda(13));

    public static final ComposableLambda rdcControlsLambda = ComposableLambdaKt.composableLambdaInstance(1821327951, false, new SpyComposables(1));

    public static final ComposableLambda rdcFooterLambda = ComposableLambdaKt.composableLambdaInstance(1576119194, false, new SpyComposables(3));

    /**
     * Each getter name carries its lambda's key. Status, controls and footer are returned as
     * three-argument functions, while body and header are returned as two-argument ones.
     */
    public final Function3 getLambda$1344450683$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return rdcStatusLambda;
    }

    public final Function3 getLambda$1576119194$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return rdcFooterLambda;
    }

    public final Function3 getLambda$1821327951$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return rdcControlsLambda;
    }

    public final Function2 getLambda$375578994$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return rdcBodyLambda;
    }

    public final Function2 getLambda$591096366$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return rdcHeaderLambda;
    }
}
