/*
 * Keeps one composable lambda, built at class load with group key 2006003498 and tracking off, as
 * a static singleton. The getter returns that same instance, typed as a two-argument function, to
 * every caller.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.opticalscanner.activity.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;

public final class FieldComposablesA {
    public static final FieldComposablesA INSTANCE = new FieldComposablesA();

    public static final ComposableLambda lambda2006003498 = ComposableLambdaKt.composableLambdaInstance(2006003498, false, new ComposableSingletonLambda(16));

    public final Function2 getLambda$2006003498$s_component_rdc_optRelease() {
        return lambda2006003498;
    }
}
