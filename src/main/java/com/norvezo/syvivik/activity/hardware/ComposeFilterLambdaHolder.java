/*
 * Holds one process-wide three-argument composable lambda, created at class load from
 * FilterComposableLambda kind 6 and exposed through its getter.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;

import kotlin.jvm.functions.Function3;

public final class ComposeFilterLambdaHolder {
    public static final ComposeFilterLambdaHolder INSTANCE = new ComposeFilterLambdaHolder();
    /**
     * The field name omits the minus sign of the key it is created with.
     */
    public static final ComposableLambda lambda235098246 = ComposableLambdaKt.composableLambdaInstance(-235098246,
            false, new FilterComposableLambda(6));

    public final Function3 getLambda$_235098246$s_component_syvivik_optRelease() {
        return lambda235098246;
    }
}
