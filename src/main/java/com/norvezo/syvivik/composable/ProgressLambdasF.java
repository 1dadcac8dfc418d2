/*
 * Holds four shared three-argument composable lambdas, each created once at class initialisation
 * around a FilterComposableLambda. Each is returned by its own getter, which is named after the
 * lambda's key. Every getter call returns the same instance.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;

public final class ProgressLambdasF {
    public static final ProgressLambdasF INSTANCE = new ProgressLambdasF();

    public static final ComposableLambda lambdaInstance1 = ComposableLambdaKt.composableLambdaInstance(-412921288, false, new FilterComposableLambda(13));

    /**
     * The FilterComposableLambda arguments run 13, 16, 14 and 15 across the four fields, so they
     * do not follow field order.
     */
    public static final ComposableLambda lambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(1095584338, false, new FilterComposableLambda(16));

    public static final ComposableLambda lambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(1497679343, false, new FilterComposableLambda(14));

    public static final ComposableLambda lambdaInstance4 = ComposableLambdaKt.composableLambdaInstance(1785415828, false, new FilterComposableLambda(15));

    /**
     * Returns the first field; the getter name carries its negative key with an underscore in
     * place of the minus sign.
     */
    public final kotlin.jvm.functions.Function3 getLambda$_412921288$s_component_syvivik_optRelease() {
        return lambdaInstance1;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1095584338$s_component_syvivik_optRelease() {
        return lambdaInstance2;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1497679343$s_component_syvivik_optRelease() {
        return lambdaInstance3;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1785415828$s_component_syvivik_optRelease() {
        return lambdaInstance4;
    }
}
