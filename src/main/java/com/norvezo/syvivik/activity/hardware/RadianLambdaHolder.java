/*
 * Holds two process-wide composable lambdas built at class load. One is a three-argument lambda
 * from FilterComposableLambda kind 7, and the other a two-argument lambda from
 * ComposableLambdaDispatcher kind 28. Each has its own getter typed to its arity.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;
import com.norvezo.reader.bravarix.ui.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RadianLambdaHolder {
    public static final RadianLambdaHolder INSTANCE = new RadianLambdaHolder();

    /**
     * Created once with tracking off; the field name omits the key's minus sign.
     */
    public static final ComposableLambda lambda1145708815 = ComposableLambdaKt.composableLambdaInstance(-1145708815,
            false, new FilterComposableLambda(7));

    /**
     * Shares the same lifetime as the other lambda: one instance for the whole process.
     */
    public static final ComposableLambda lambda224310924 = ComposableLambdaKt.composableLambdaInstance(224310924,
            false, new ComposableLambdaDispatcher(28));

    public final Function3 getLambda$_1145708815$s_component_syvivik_optRelease() {
        return lambda1145708815;
    }

    public final Function2 getLambda$224310924$s_component_syvivik_optRelease() {
        return lambda224310924;
    }
}
