/*
 * Builds three composable lambdas once at class load, each wrapping the singleton of its own
 * lambda class under a fixed key, and exposes each through a getter that returns that same
 * instance. Fields initialise in textual order after INSTANCE, so reading each wrapped singleton
 * loads its class during this class's initialisation.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContainerComposableSingletons {
    public static final ContainerComposableSingletons INSTANCE = new ContainerComposableSingletons();

    public static final ComposableLambda scaffoldsLambdaTwo = ComposableLambdaKt.composableLambdaInstance(571180947, false, ScaffoldsLambdaTwo.INSTANCE);

    public static final ComposableLambda scaffoldsPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-123841227, false, ScaffoldsPreviewLambda.INSTANCE);

    public static final ComposableLambda scaffoldsLambdaOne = ComposableLambdaKt.composableLambdaInstance(1124838234, false, ScaffoldsLambdaOne.INSTANCE);

    /**
     * The getters are not in field order; each one returns the field whose key appears in its
     * name.
     */
    public final Function2 getLambda$_123841227$ui_optRelease() {
        return scaffoldsPreviewLambda;
    }

    public final Function3 getLambda$1124838234$ui_optRelease() {
        return scaffoldsLambdaOne;
    }

    public final Function3 getLambda$571180947$ui_optRelease() {
        return scaffoldsLambdaTwo;
    }
}
