/*
 * Holds four composable lambdas as static fields. Each is built once at class load around a
 * singleton content object with a fixed key. The getters return the same instance on every call.
 * The confirm and dismiss lambdas are typed Function3 and serve as TextButton content in
 * ApptTimeConfirmButton and ApptTimeDismissButton; the other two are Function2.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda singletons used by dialog content.
 */
public final class DialogButtonLambdas {

    /**
     * INSTANCE carries no state of its own, because every getter only reads a static field.
     */
    public static final DialogButtonLambdas INSTANCE = new DialogButtonLambdas();

    public static final ComposableLambda fallbackLambda = ComposableLambdaKt.composableLambdaInstance(
        2040903878, false, ProgressTrackingScreenPreview.INSTANCE
    );

    public final Function2 getLambda$2040903878$syvivik_optRelease() {
        return fallbackLambda;
    }

    public static final ComposableLambda confirmButtonLambda = ComposableLambdaKt.composableLambdaInstance(
        918879824, false, OkTextButtonContent.INSTANCE
    );

    public final Function3 getLambda$918879824$syvivik_optRelease() {
        return confirmButtonLambda;
    }

    public static final ComposableLambda dismissButtonLambda = ComposableLambdaKt.composableLambdaInstance(
        -868989998, false, CancelButtonContent.INSTANCE
    );

    public final Function3 getLambda$_868989998$syvivik_optRelease() {
        return dismissButtonLambda;
    }

    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(
        496230616, false, OutsideApptTimeLabelLambda.INSTANCE
    );

    public final Function2 getLambda$496230616$syvivik_optRelease() {
        return headerLambda;
    }
}
