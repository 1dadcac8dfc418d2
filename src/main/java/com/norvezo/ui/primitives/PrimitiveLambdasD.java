package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.composable.ComposableLambdaDispatcher2;

import kotlin.jvm.functions.Function2;

/**
 * Creates two composable lambdas once at class load, both backed by ComposableLambdaDispatcher2
 * with arguments 21 and 22. Each getter returns its stored instance as a Function2.
 */
public final class PrimitiveLambdasD {

    public static final PrimitiveLambdasD INSTANCE = new PrimitiveLambdasD();

    public static final ComposableLambda lambda$_362159689 = ComposableLambdaKt.composableLambdaInstance(-362159689, false, new ComposableLambdaDispatcher2(21));

    public static final ComposableLambda lambda$1390958229 = ComposableLambdaKt.composableLambdaInstance(1390958229, false, new ComposableLambdaDispatcher2(22));

    public final Function2 getLambda$_362159689$s_ui_optRelease() {
        return lambda$_362159689;
    }

    public final Function2 getLambda$1390958229$s_ui_optRelease() {
        return lambda$1390958229;
    }
}
