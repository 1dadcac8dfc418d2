/*
 * Holds one process-wide composable lambda, built once at class initialization from SpyComposables
 * variant 7 with tracking off. It is exposed through a getter typed as a three-argument function.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.spy.SpyComposables;

import kotlin.jvm.functions.Function3;

public final class GroupSkipComposables2 {
    public static final GroupSkipComposables2 INSTANCE = new GroupSkipComposables2();
    public static final ComposableLambda groupSkipLambda = ComposableLambdaKt.composableLambdaInstance(-665660154, false, new SpyComposables(7));

    public final Function3 getLambda$_665660154$s_component_syvivik_optRelease() {
        return groupSkipLambda;
    }
}
