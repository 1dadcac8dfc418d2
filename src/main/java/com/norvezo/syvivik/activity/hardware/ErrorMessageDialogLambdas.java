/*
 * Keeps one composable lambda, created once when the class initializes and shared through a static
 * field and a getter.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.norvezo.reader.bravarix.ui.ComposableSingletonLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageDialogLambdas {
    public static final ErrorMessageDialogLambdas INSTANCE = new ErrorMessageDialogLambdas();

    public static final ComposableLambda lambda__2143098599 = ComposableLambdaKt.composableLambdaInstance(-2143098599, false, new ComposableSingletonLambda(26));

    /**
     * Returns the same stored instance on every call, exposed as a Function2.
     */
    public final Function2 getLambda$_2143098599$s_component_syvivik_optRelease() {
        return lambda__2143098599;
    }
}
