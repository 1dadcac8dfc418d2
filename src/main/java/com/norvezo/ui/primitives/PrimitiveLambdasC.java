/*
 * Creates two composable lambdas once at class load, both backed by ComposableLambdaDispatcher2
 * with arguments 19 and 20. Each getter returns its stored instance as a Function2.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.composable.ComposableLambdaDispatcher2;

import kotlin.jvm.functions.Function2;

public final class PrimitiveLambdasC {

    public static final PrimitiveLambdasC INSTANCE = new PrimitiveLambdasC();

    public static final ComposableLambda lambda$1966006027 = ComposableLambdaKt.composableLambdaInstance(1966006027, false, new ComposableLambdaDispatcher2(19));

    public static final ComposableLambda lambda$618835462 = ComposableLambdaKt.composableLambdaInstance(618835462, false, new ComposableLambdaDispatcher2(20));

    public final Function2 getLambda$1966006027$s_ui_optRelease() {
        return lambda$1966006027;
    }

    public final Function2 getLambda$618835462$s_ui_optRelease() {
        return lambda$618835462;
    }
}
