/*
 * Creates three composable lambdas once at class load. Two are backed by SpyComposables and one by
 * ComposableLambdaDispatcher2.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.composable.ComposableLambdaDispatcher2;
import com.norvezo.reader.spy.SpyComposables;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PrimitiveLambdasB {

    public static final PrimitiveLambdasB INSTANCE = new PrimitiveLambdasB();

    public static final ComposableLambda lambda$1517572479 = ComposableLambdaKt.composableLambdaInstance(1517572479, false, new SpyComposables(28));

    public static final ComposableLambda lambda$_178186497 = ComposableLambdaKt.composableLambdaInstance(-178186497, false, new SpyComposables(29));

    public static final ComposableLambda lambda$397521189 = ComposableLambdaKt.composableLambdaInstance(397521189, false, new ComposableLambdaDispatcher2(18));

    /**
     * Each getter returns its static instance, so repeated calls give the same object and never
     * build a new lambda.
     */
    public final Function3 getLambda$1517572479$s_ui_optRelease() {
        return lambda$1517572479;
    }

    public final Function3 getLambda$_178186497$s_ui_optRelease() {
        return lambda$_178186497;
    }

    public final Function2 getLambda$397521189$s_ui_optRelease() {
        return lambda$397521189;
    }
}
