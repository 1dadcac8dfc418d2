/*
 * A static holder whose fields are set in declaration order when the class loads. The getters only
 * return those fields, so every caller shares the same five lambdas.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * Five composable lambdas, each built once at class load; two come from ComposableLambdaDispatcher
 * and are returned as Function2, three from FilterComposableLambda and are returned as kotlin.jvm.functions.Function3.
 */
public final class SyviVikLambdaHolderJ {
    public static final SyviVikLambdaHolderJ INSTANCE = new SyviVikLambdaHolderJ();

    /**
     * Built by FilterComposableLambda with argument 8 and keyed 1131875300, the same number the
     * getter name carries.
     */
    public static final ComposableLambda lambda$_1131875300 = ComposableLambdaKt.composableLambdaInstance(1131875300, false, new com.norvezo.reader.ui.compose.filters.FilterComposableLambda(8));

    /**
     * Returned as Function3, so callers invoke it with three arguments, unlike the Function2
     * lambdas from ComposableLambdaDispatcher.
     */
    public final kotlin.jvm.functions.Function3 getLambda$1131875300$s_component_syvivik_optRelease() {
        return lambda$_1131875300;
    }

    /**
     * ComposableLambdaDispatcher is referenced by its full package name rather than an import;
     * argument 6 builds this lambda.
     */
    public static final ComposableLambda hardwareLambdaThird = ComposableLambdaKt.composableLambdaInstance(2040903878, false, new com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher(6));

    public final Function2 getLambda$2040903878$s_component_syvivik_optRelease() {
        return hardwareLambdaThird;
    }

    /**
     * FilterComposableLambda arguments 9 and 10 follow here, continuing from the 8 used above.
     */
    public static final ComposableLambda lambdaSecond = ComposableLambdaKt.composableLambdaInstance(-959834422, false, new com.norvezo.reader.ui.compose.filters.FilterComposableLambda(9));

    public final kotlin.jvm.functions.Function3 getLambda$_959834422$s_component_syvivik_optRelease() {
        return lambdaSecond;
    }

    public static final ComposableLambda lambdaThird = ComposableLambdaKt.composableLambdaInstance(-1115814964, false, new com.norvezo.reader.ui.compose.filters.FilterComposableLambda(10));

    public final kotlin.jvm.functions.Function3 getLambda$_1115814964$s_component_syvivik_optRelease() {
        return lambdaThird;
    }

    /**
     * Argument 7 completes the ComposableLambdaDispatcher values used in this holder, after 6
     * above.
     */
    public static final ComposableLambda hardwareLambdaFourth = ComposableLambdaKt.composableLambdaInstance(896169810, false, new com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher(7));

    public final Function2 getLambda$896169810$s_component_syvivik_optRelease() {
        return hardwareLambdaFourth;
    }

}
