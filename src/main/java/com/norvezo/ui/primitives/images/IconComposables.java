package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.composable.ComposableLambdaDispatcher2;

import kotlin.jvm.functions.Function2;

public final class IconComposables {
    public static final IconComposables INSTANCE = new IconComposables();

    /**
     * Both lambdas are built at class load and never replaced. Accessor names repeat the keys, and
     * a negative key gets a leading underscore.
     */
    public static final ComposableLambda firstIconLambda = ComposableLambdaKt.composableLambdaInstance(-1589973407, false, new ComposableLambdaDispatcher2(24));
    public static final ComposableLambda secondIconLambda = ComposableLambdaKt.composableLambdaInstance(142636248, false, new ComposableLambdaDispatcher2(25));

    // region Lambda accessors
    public Function2 getLambda$_1589973407$s_ui_optRelease() {
        return firstIconLambda;
    }

    public Function2 getLambda$142636248$s_ui_optRelease() {
        return secondIconLambda;
    }
    // endregion
}
