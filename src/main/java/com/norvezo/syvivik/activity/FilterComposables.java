/*
 * Builds one composable lambda at class load from a FilterComposableLambda and exposes it as a
 * Function3, so its body takes three arguments where the Function2 singletons nearby take two.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;

import kotlin.jvm.functions.Function3;

public final class FilterComposables {
    public static final FilterComposables INSTANCE = new FilterComposables();
    public static final ComposableLambda lambda$_665660154 = ComposableLambdaKt.composableLambdaInstance(-665660154, false, new FilterComposableLambda(3));

    public final Function3 getLambda$_665660154$s_component_syvivik_optRelease() {
        return lambda$_665660154;
    }
}
