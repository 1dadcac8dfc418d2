/*
 * Keeps five ComposableLambda instances that are built once in the static initializer and exposed
 * through getters on INSTANCE. Each getter therefore returns the same object on every call. Each
 * instance is created with a fixed integer key and a false flag, and it wraps an
 * ImageComposableLambda, ComposableLambdaSwitch or ComposableSingletonLambda whose behavior is
 * selected by its index argument. Three getters return Function3 and two return Function2.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.ui.primitives.images.ImageComposableLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda previewLambda;
    public static final ComposableLambda overlayLambda;
    public static final ComposableLambda captureButtonLambda;
    public static final ComposableLambda torchLambda;
    public static final ComposableLambda statusLambda;


    /**
     * Each getter's numeric suffix matches the key passed to composableLambdaInstance for the
     * field it returns, with a leading underscore standing for a minus sign. For example,
     * _887884257 pairs with -887884257.
     */
    public final Function3 getLambda$1079920669$s_component_opticalscanner_optRelease() {
        return previewLambda;
    }

    public final Function3 getLambda$_887884257$s_component_opticalscanner_optRelease() {
        return overlayLambda;
    }

    public final Function2 getLambda$_464448092$s_component_opticalscanner_optRelease() {
        return captureButtonLambda;
    }

    public final Function2 getLambda$699133093$s_component_opticalscanner_optRelease() {
        return torchLambda;
    }

    public final Function3 getLambda$_2147204411$s_component_opticalscanner_optRelease() {
        return statusLambda;
    }

    static {

             // These assignments run once, during class initialization, so a getter can never
             // observe a null field. The same wrapper class may appear twice with different
             // indices, as ComposableLambdaSwitch does with 0 and 1.
             previewLambda = ComposableLambdaKt.composableLambdaInstance(1079920669,
                    false, new ImageComposableLambda(1));

             overlayLambda = ComposableLambdaKt.composableLambdaInstance(-887884257,
                    false, new ComposableLambdaSwitch(0));

             captureButtonLambda = ComposableLambdaKt.composableLambdaInstance(-464448092,
                    false, new ComposableSingletonLambda(1));

             torchLambda = ComposableLambdaKt.composableLambdaInstance(699133093,
                    false, new ComposableSingletonLambda(2));

             statusLambda = ComposableLambdaKt.composableLambdaInstance(-2147204411,
                    false, new ComposableLambdaSwitch(1));
    }
}
