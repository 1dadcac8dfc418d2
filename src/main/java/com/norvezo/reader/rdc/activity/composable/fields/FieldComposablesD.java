/*
 * Keeps one composable lambda, created at class load with group key 2054193087 and tracking off.
 * Its getter returns that single shared instance, typed as a two-argument function.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.opticalscanner.activity.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;

public final class FieldComposablesD {
    public static final FieldComposablesD INSTANCE = new FieldComposablesD();

    public static final ComposableLambda lambda2054193087 = ComposableLambdaKt.composableLambdaInstance(2054193087, false, new ComposableSingletonLambda(19));

    public final Function2 getLambda$2054193087$s_component_rdc_optRelease() {
        return lambda2054193087;
    }
}
